/*
 * Feeds a flat list of MenuItem rows to an AnimatedExpandableListView as groups with no children:
 * child counts are zero and child accessors throw IllegalAccessError. Each group row inflates or
 * reuses one parent layout that holds a view for each MenuItemType. It hides every view except the
 * one matching the item's type and lets that type bind the item into it.
 */
package other.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView

/**
 * その他メニューのリスト用アダプター
 */

class GroupListAdapter(context: Context,
                       private val items: List<MenuItem>
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    private val tag = GroupListAdapter::class.java.simpleName
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                                   convertView: View?, parent: ViewGroup?): View {
        throw IllegalAccessError("$tag error!! getRealChildView() called.")
    }

    override fun getRealChildrenCount(groupPosition: Int): Int = 0

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup?): View =
            (convertView ?: inflater.inflate(R.layout.listitem_other_parent, parent, false)).apply {
                // Recycled rows may have shown another type, so every non-matching view is hidden
                // on each call, not only after inflation.
                val item = items.get(groupPosition)

                // 不必要なViewのVisibilityを非表示に
                MenuItemType.values()
                        .filter { item.type != it }
                        .forEach { findViewById<View>(it.layoutId).visibility = View.GONE }

                // 表示すべきViewを表示＆データバインド
                findViewById<View>(item.type.layoutId).apply {
                    item.type.bindView(this, item)
                    visibility = View.VISIBLE
                }
            }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        throw IllegalAccessError("$tag error!! getChild() called.")
    }

    override fun hasStableIds(): Boolean = false

    override fun getGroupCount(): Int = items.size

    override fun getGroup(groupPosition: Int): Any = items.get(groupPosition)

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        throw IllegalAccessError("$tag error!! getChildId() called.")
    }

    /**
     * Every group has id 0, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long = 0

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
