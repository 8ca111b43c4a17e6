package event

/**
 * EventBus event that closes the screens subscribed to it; MainActivity stays for code 106.
 */
class FinishEvent(val code: Int? = null)
