package com.zalsaro.fot.ui.screens.outletlist

import app.databinding.ButtonScreenBinding
import app.databinding.CollapsingListBinding
import app.databinding.ToolbarGroupBinding

// The outlet list screen's names for the views of its bindings (button_screen, collapsing_list,
// toolbar_group).
/** Shown instead of the list when the station has no outlets. */
internal val ButtonScreenBinding.clEmptyState get() = titleText
internal val ButtonScreenBinding.rvOutlets get() = recyclerView

/** The station shown in the app bar (name and arrival). */
internal val CollapsingListBinding.llAppbarContent get() = firstRow
/** "Delivering at": a tap opens or closes the station switcher (listView). */
internal val CollapsingListBinding.llDeliveringAt get() = secondRow
internal val CollapsingListBinding.llEta get() = thirdRow

/** Train, date and boarding station of the PNR and train flows. */
internal val ToolbarGroupBinding.gJourneyInfo get() = group
/** The searched station of the search flow. */
internal val ToolbarGroupBinding.gDeliveringAt get() = groupTitle
internal val ToolbarGroupBinding.label2 get() = itemC21
internal val ToolbarGroupBinding.label4 get() = itemC22
internal val ToolbarGroupBinding.label5 get() = itemC11
internal val ToolbarGroupBinding.label6 get() = itemC31
internal val ToolbarGroupBinding.label7 get() = itemC32
