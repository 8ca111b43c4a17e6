package app.events

import com.zalsaro.fot.model.response.MenuItem

/**
 * EventBus event that CartState posts after each cart change: quantities by item key and the
 * cart entries.
 */
class FoodCart(val quantities: HashMap<String, Int>, val items: List<MenuItem>)
