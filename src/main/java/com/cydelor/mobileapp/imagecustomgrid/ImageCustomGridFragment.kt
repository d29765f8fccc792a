/*
 * Shows the image URLs from the fragment arguments as an asymmetric grid with three columns and
 * opens ImageShowFragment when a cell is tapped. onViewCreated turns each URL into a DemoItem,
 * using a 3x2 cell for the first and a random 1x1 or 2x2 cell for the rest. It loads them into a
 * GridAdapter and wraps that in an AsymmetricGridViewAdapter on the list view. A click passes the
 * tapped position and the same URL list on. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.cydelor.mobileapp.imagecustomgrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.felipecsl.asymmetricgridview.library.Utils
import com.felipecsl.asymmetricgridview.library.widget.AsymmetricGridViewAdapter
import com.cydelor.mobileapp.databinding.FragmentImageCustomGridBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.ui.fragment.ImageShowFragment

class ImageCustomGridFragment : MainBaseFragment() {
    private var _binding: FragmentImageCustomGridBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentImageCustomGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the URL list are missing, nothing is set up: the grid stays empty
        // and the back button gets no listener.
        arguments?.let {
            it.getInt("ROOM_ID")
            val stringArrayList = it.getStringArrayList("IMAGE_URL_LIST")
            stringArrayList?.let { imageUrls ->
                val urls = arrayListOf<DemoItem>()
                imageUrls.forEachIndexed { index, url ->
                    if (index == 0) {
                        // The first image spans all three columns and two rows, so it fills the
                        // top of the grid.
                        urls.add(DemoItem(url, 3 to 2))
                    } else {
                        urls.add(DemoItem(url, getPair()))
                    }
                }
                binding.backImageView.setOnClickListener {
                    finish()
                }
                val objectsAdapter: DemoAdapter = GridAdapter(this@ImageCustomGridFragment)
                objectsAdapter.setItems(urls)
                // Three columns match the width of the first cell, and a 2x2 cell leaves room for
                // one 1x1 cell beside it.
                binding.listView.setRequestedColumnCount(3)
                binding.listView.requestedHorizontalSpacing = 0
                // 3dp is converted to pixels for the screen density and used as the vertical gap
                // between rows.
                binding.listView.dividerHeight = Utils.dpToPx(context, 3f)
                // The library adapter wraps objectsAdapter and packs its items into rows according
                // to each item's spans.
                binding.listView.adapter = AsymmetricGridViewAdapter<DemoItem>(
                    requireContext(),
                    binding.listView,
                    objectsAdapter
                )
                binding.listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        val imageShowFragment = ImageShowFragment()
                        val bundle = Bundle()
                        // position comes from the grid's click callback and is sent with the full
                        // URL list.
                        bundle.putInt("POSITION", position)
                        bundle.putStringArrayList("IMAGE_URL_LIST", imageUrls)
                        imageShowFragment.arguments = bundle
                        addFragment(imageShowFragment)
                    }
                })

                binding.listView.setAllowReordering(true)
            }
        }
    }

    private fun getPair(): Pair<Int, Int> {
        // With probability 0.2 the value is 2, giving a 2x2 cell; otherwise it is 1x1. Each call
        // draws anew, so the layout can change each time the view is built.
        val v = if (Math.random() < 0.2f) 2 else 1
        return v to v
    }

}
