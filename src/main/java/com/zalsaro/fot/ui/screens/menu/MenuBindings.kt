package com.zalsaro.fot.ui.screens.menu

import app.databinding.ContentScrollBinding
import app.databinding.DetailHeaderBinding
import app.databinding.DialogBinding
import app.databinding.ItemGroupBinding
import app.databinding.SearchListBinding
import app.databinding.ToolbarHeaderBinding

// The menu screens' names for the views of their bindings.

// detail_header: the collapsing header of the menu screen.
internal val DetailHeaderBinding.cgMenuFilter get() = tagGroup
internal val DetailHeaderBinding.gSpeciality get() = headerGroup
internal val DetailHeaderBinding.ivLogo get() = avatar
internal val DetailHeaderBinding.ivBanner get() = cover
internal val DetailHeaderBinding.rvCoupons get() = list
internal val DetailHeaderBinding.tvCategoryStickyHeader get() = caption

// toolbar_header: the toolbar inside it.
internal val ToolbarHeaderBinding.tvAppbarTitle2 get() = text1
/** The ETA at the station. */
internal val ToolbarHeaderBinding.label2 get() = text2
/** The station name and code. */
internal val ToolbarHeaderBinding.label3 get() = text3
internal val ToolbarHeaderBinding.gDeliveringAt get() = headerGroup

// item_group: the outlet block (name, cuisines, minimum order, order-by time, rating).
internal val ItemGroupBinding.gOrderBy get() = group
internal val ItemGroupBinding.ivSpeciality get() = icon
internal val ItemGroupBinding.tvMinAmountLabel get() = caption
internal val ItemGroupBinding.tvMinAmount get() = amount
internal val ItemGroupBinding.tvPrepaidOnly get() = note
internal val ItemGroupBinding.tvRatingCount get() = status

// dialog: the cart bar.
internal val DialogBinding.tvCouponSuggestion get() = detailText

// content_scroll: the item sheet.
internal val ContentScrollBinding.ivItemImage get() = thumbnailView
internal val ContentScrollBinding.clFlowTags get() = bottomLayout
internal val ContentScrollBinding.tvCustomisable get() = counterView

// search_list: the menu search sheet.
internal val SearchListBinding.nsvEmptyState get() = scrollView
