/*
 * Shows a swipeable set of images with a back button and a page counter such as "2 / 5". The
 * arguments supply the URL list under "IMAGE_URL_LIST" and a start index under "POSITION", and the
 * pager is set up only when the list is present and non-empty. The page listener is attached
 * before the adapter and start page are set, so moving to the start page also updates the counter.
 */
package com.cydelor.mobileapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.cydelor.mobileapp.databinding.FragmentImageShowBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.DepthPageTransformer

class ImageShowFragment : MainBaseFragment() {
    private var _binding: FragmentImageShowBinding?  = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    val adapter = ImagePagerAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentImageShowBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.setOnClickListener {
            finish()
        }

        arguments?.apply bundle@{
            getStringArrayList("IMAGE_URL_LIST")?.apply {
                // A missing or empty list leaves the pager without an adapter and the counter
                // untouched.
                if (isEmpty()) return@apply

                binding.imageViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Page counter, only when there are several images
                        if (size > 1) {
                            binding.imageCountTextView.text = "${position + 1} / ${size}"
                        }
                    }
                })

                binding.imageViewPager.setPageTransformer(true, DepthPageTransformer())
                binding.imageViewPager.adapter = adapter

                adapter.setData(this)

                if (size > 1) {
                    // With 5 images and POSITION 2, setCurrentItem moves to the third page and
                    // onPageSelected writes "3 / 5".
                    val position = this@bundle.getInt("POSITION", 0)

                    if (position > 0) {
                        binding.imageViewPager.setCurrentItem(position, false)
                    } else {
                        // Staying on page 0 fires no onPageSelected, so the first counter, such as
                        // "1 / 5", is written here; with a single image the counter is never set.
                        binding.imageCountTextView.text = "${position + 1} / ${size}"
                    }
                }
            }
        }
    }
}
