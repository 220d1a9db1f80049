/*
 * Shows one guide page: a manually paged image banner whose picture set depends on the type passed
 * to newInstance, plus left and right arrow buttons and a button that copies a mail address.
 * initView first configures the banner and its page listener, then wires the click handlers, and
 * finally loads the images through updateBanner using the type read back from arguments. The page
 * listener and the arrow handlers both compare against images.size, so the arrows stay in step
 * with the first and last picture.
 */
package com.cydenix.invoice.ui.invoice.course

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.cydenix.base.BaseBindingFragment
import com.cydenix.base.model.HomePageInfo
import com.cydenix.components.dialog.MyAlertDialog
import com.cydenix.invoice.R
import com.cydenix.invoice.databinding.FragmentInvoiceCourseBinding
import com.blankj.utilcode.utils.ClipboardUtils
import com.orhanobut.hawk.Hawk

class InvoiceCourseFragment : BaseBindingFragment<FragmentInvoiceCourseBinding>() {

    companion object {
        /**
         * 页面类型
         */
        const val ARG_TYPE = "PARAM_TYPE"

        /**
         * Stores the type under ARG_TYPE so initView can read it back from the fragment's
         * arguments.
         */
        fun newInstance(type: String): InvoiceCourseFragment {
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            val fragment = InvoiceCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.bannerContent.apply {
            setStartPosition(1)
            setDelayTime(6)
            // Carousel and autoplay are off, so paging happens only by swipe or through the arrow
            // buttons.
            setCarousel(false)
            setAutoPlay(false)
            setImageLoader(InvoiceCourseBannerLoader())
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Greys out and disables the arrow at each end; with four images, position 0
                // disables the left arrow and position 3 disables the right one.
                override fun onPageSelected(position: Int) {
                    binding.ivLeft.setImageResource(if (position == 0) R.mipmap.nav_left_2 else R.mipmap.nav_left_1)
                    binding.ivLeft.isEnabled = position != 0
                    binding.ivRight.setImageResource(if (position == binding.bannerContent.images.size - 1) R.mipmap.nav_right_2 else R.mipmap.nav_right_1)
                    binding.ivRight.isEnabled =
                        position != binding.bannerContent.images.size - 1
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        binding.tvCopyMail.setOnClickListener(::onCopyMailClick)
        binding.ivLeft.setOnClickListener(::onLeftClick)
        binding.ivRight.setOnClickListener(::onRightClick)
        // Images are set last, after the loader and page listener are in place; if arguments is
        // null, null is passed here.
        updateBanner(arguments?.get(ARG_TYPE))
    }

    private fun updateBanner(options: Any?) {
        // The type is matched by equality against the constants. Null or an unknown type falls
        // back to the same four images as JD_CREATE_TYPE. The four sets hold 4, 3, 5 and 4 images,
        // in the order listed.
        when (options) {
            InvoiceCourseActivity.JD_CREATE_TYPE -> binding.bannerContent.setImages(
                mutableListOf(
                    R.mipmap.img_jingdong_invoice_01,
                    R.mipmap.img_jingdong_invoice_02,
                    R.mipmap.img_jingdong_invoice_03,
                    R.mipmap.img_jingdong_invoice_04
                )
            )
            InvoiceCourseActivity.JD_QUERY_TYPE -> binding.bannerContent.setImages(
                mutableListOf(
                    R.mipmap.img_jingdong_watch_01,
                    R.mipmap.img_jingdong_watch_02,
                    R.mipmap.img_jingdong_watch_03,
                )
            )
            InvoiceCourseActivity.XC_CREATE_TYPE -> binding.bannerContent.setImages(
                mutableListOf(
                    R.mipmap.img_xiecheng_invoice_01,
                    R.mipmap.img_xiecheng_invoice_02,
                    R.mipmap.img_xiecheng_invoice_03,
                    R.mipmap.img_xiecheng_invoice_04,
                    R.mipmap.img_xiecheng_invoice_05
                )
            )
            InvoiceCourseActivity.XC_QUERY_TYPE -> binding.bannerContent.setImages(
                mutableListOf(
                    R.mipmap.img_xiecheng_watch_01,
                    R.mipmap.img_xiecheng_watch_02,
                    R.mipmap.img_xiecheng_watch_03,
                    R.mipmap.img_xiecheng_watch_04
                )
            )
            else -> binding.bannerContent.setImages(
                mutableListOf(
                    R.mipmap.img_jingdong_invoice_01,
                    R.mipmap.img_jingdong_invoice_02,
                    R.mipmap.img_jingdong_invoice_03,
                    R.mipmap.img_jingdong_invoice_04
                )
            )
        }
    }

    private fun onCopyMailClick(view: View?) {
        // Reads the home page data cached under the Hawk key MainPageFragment; if that entry, its
        // mail block or the address is null, nothing is copied and no dialog appears.
        Hawk.get<HomePageInfo>("MainPageFragment")?.appHomeMail?.mailAddress?.let {
            ClipboardUtils.copyText(it)
            // The dialog repeats the copied address so the user sees what went to the clipboard.
            MyAlertDialog(activity).create().reset()
                .setMessage("$it\n已拷贝至粘贴板")
                .setPositiveButton("确定")
                .show()
        }
    }

    private fun onLeftClick(view: View?) {
        // Guards the lower bound so the pager index never goes below 0.
        if (binding.bannerContent.currentPosition > 0) {
            binding.bannerContent.viewPager.setCurrentItem(binding.bannerContent.currentPosition - 1)
        }
    }

    private fun onRightClick(view: View?) {
        // Guards the upper bound; with three images, the index stops at 2.
        if (binding.bannerContent.currentPosition < binding.bannerContent.images.size - 1) {
            binding.bannerContent.viewPager.setCurrentItem(binding.bannerContent.currentPosition + 1)
        }
    }
}
