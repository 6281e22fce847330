package com.dranora.w7.membersnaviandroidapp.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * Expandable list used by the other-tab menu and the login FAQ. Groups expand and collapse as in
 * ExpandableListView; adapters supply their children through the getReal* methods.
 */
open class AnimatedExpandableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.expandableListViewStyle
) : ExpandableListView(context, attrs, defStyleAttr) {

    fun expandGroupWithAnimation(groupPos: Int): Boolean = expandGroup(groupPos)

    fun collapseGroupWithAnimation(groupPos: Int): Boolean = collapseGroup(groupPos)

    /**
     * Adapter base: the child views and counts come from getRealChildView / getRealChildrenCount.
     */
    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {

        abstract fun getRealChildView(
            groupPosition: Int, childPosition: Int, isLastChild: Boolean,
            convertView: View?, parent: ViewGroup?
        ): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        open fun getRealChildType(groupPosition: Int, childPosition: Int): Int = 0

        open fun getRealChildTypeCount(): Int = 1

        final override fun getChildView(
            groupPosition: Int, childPosition: Int, isLastChild: Boolean,
            convertView: View?, parent: ViewGroup?
        ): View = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        final override fun getChildrenCount(groupPosition: Int): Int = getRealChildrenCount(groupPosition)

        final override fun getChildType(groupPosition: Int, childPosition: Int): Int =
            getRealChildType(groupPosition, childPosition)

        final override fun getChildTypeCount(): Int = getRealChildTypeCount()
    }
}
