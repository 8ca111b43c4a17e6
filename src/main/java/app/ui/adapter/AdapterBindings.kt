package app.ui.adapter

import app.databinding.ButtonRowBinding2
import app.databinding.ConstraintCardBinding

// The adapters' names for the views of their bindings.

// button_row2: the station navigation row at the end of the outlet list.
internal val ButtonRowBinding2.btnViewPreviousStation get() = negativeButton
internal val ButtonRowBinding2.btnViewNextStation get() = positiveButton

// constraint_card: a coupon banner of the menu screen.
internal val ConstraintCardBinding.vDivider get() = dividerView
internal val ConstraintCardBinding.tvUptoAmt get() = captionView
internal val ConstraintCardBinding.tvOrderAbove get() = badgeView
