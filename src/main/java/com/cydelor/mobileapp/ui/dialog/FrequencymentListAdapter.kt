/*
 * Supplies a fixed list of three expandable groups to an expandable list view. Each group holds a
 * heading, one or more explanation lines, and the words to show bold in the heading. getGroupView
 * passes the heading and those words to Utils.getSectionOfTextBold, and getChildView shows a
 * child's text with a divider under every child except the last. Positions serve as ids, which
 * stay stable because itemList is never changed after it is built.
 */
package com.cydelor.mobileapp.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import com.cydelor.mobileapp.SamSamM2Application
import com.cydelor.mobileapp.databinding.FrequencyChildItemBinding
import com.cydelor.mobileapp.databinding.FrequencyGroupItemBinding
import com.cydelor.mobileapp.util.Utils

class FrequencymentListAdapter: BaseExpandableListAdapter() {


    var expandedGroupPosition = -1
    /**
     * Built once at construction: the groups have two, two and one children, so getChildrenCount
     * returns 2, 2 and 1.
     */
    private val itemList = arrayListOf<FrequencyGroup>().also {
        it.add(
            FrequencyGroup(
                "관리비에 전기,가스,수도,인터넷 모두 포함한다면",
                ArrayList<FrequencyChild>().apply{
                    add(FrequencyChild("모든 공과금은 관리비에 포함되어 있습니다."))
                    add(FrequencyChild("포함된 항목을 과도하게 사용하는 경우\n추가 관리비를 요청할 수 있습니다."))
                },
                arrayListOf("전기", "가스", "수도", "인터넷", "포함")
        ))
        it.add(FrequencyGroup("관리비에 항목을 일부만 포함한다면?", ArrayList<FrequencyChild>().apply{
            add(FrequencyChild("관리비 불포함 항목은 퇴실 시 정산하여\n청구합니다."))
            add(FrequencyChild("포함된 항목을 과도하게 사용하는 경우\n추가 관리비를 요청할 수 있습니다."))
        },arrayListOf("일부", "포함")))
        it.add(FrequencyGroup("관리비에 전기,가스,수도,인터넷 모두 불포함한다면", ArrayList<FrequencyChild>().apply{
            add(FrequencyChild("모든 관리비는 퇴실 시 별도로 청구됩니다."))
        },arrayListOf("전기", "가스", "수도", "인터넷", "불포함")))
    }

    /**
     * textToBold lists substrings of fulltext that the group view renders bold.
     */
    class FrequencyGroup(val fulltext: String, val childList: ArrayList<FrequencyChild>, val textToBold: ArrayList<String>)

    class FrequencyChild(val fulltext: String)

    override fun getGroup(groupPosition: Int): Any {
        return itemList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return itemList[groupPosition].childList[childPosition]
    }

    /**
     * With hasStableIds returning true, position-based ids are valid only because itemList never
     * changes.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids restart at 0 in each group, so they are unique only when paired with the group
     * position.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = FrequencyGroupItemBinding.inflate(
            LayoutInflater.from(SamSamM2Application.context),
            parent,
            false
        )
        // The cast holds because getGroup returns an element of itemList, which holds only
        // FrequencyGroup objects.
        val frequencygroup = getGroup(groupPosition) as FrequencyGroup
        // The spread operator passes the bold words as varargs; for example, the second group
        // passes two words.
        binding.frequencymentGroupTextView.text = Utils.getSectionOfTextBold(frequencygroup.fulltext, *frequencygroup.textToBold.toTypedArray())

        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = FrequencyChildItemBinding.inflate(
            LayoutInflater.from(SamSamM2Application.context),
            parent,
            false
        )
        val frequencyChild = getChild(groupPosition,childPosition) as FrequencyChild
        binding.frequencymentChildTextView.text = frequencyChild.fulltext

        val item = getGroup(groupPosition) as FrequencyGroup
        // In a two-child group, child 0 gets the divider and child 1 does not; a group with a
        // single child shows none.
        if (childPosition < item.childList.size-1) {
            binding.bottomLineView.visibility = View.VISIBLE
        } else {
            binding.bottomLineView.visibility = View.GONE
        }

        return binding.root
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return itemList[groupPosition].childList.size
    }

    override fun getGroupCount(): Int {
        return itemList.size
    }

    /**
     * Children report as selectable, so the list can deliver click events for them.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
