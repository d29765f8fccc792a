/*
 * Lets the user choose one of four identity document types through tabs, pick a photo of it with
 * the image picker, and upload that photo. Each type keeps its own photo URI, so switching tabs
 * brings back that tab's photo or its placeholder. A tab click sets currentLicenseType, then
 * setTabInfo redraws the tab highlight, and setPhotoInfo switches between the placeholder and the
 * picked photo and swaps the buttons. The complete button uploads the URI of the current type. On
 * success it returns the uploaded file name as a fragment result under "FILE_NAME" and closes.
 */
package com.cydelor.mobileapp.ui.fragment.join

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydelor.mobileapp.R
import com.cydelor.mobileapp.databinding.FragmentLicenseCertBinding
import com.cydelor.mobileapp.ui.MainBaseFragment
import com.cydelor.mobileapp.util.CustomLogger
import com.cydelor.mobileapp.util.ProgressDialogHelper
import com.cydelor.mobileapp.util.Utils
import com.cydelor.mobileapp.util.image.ImageHandler
import gun0912.tedimagepicker.builder.TedImagePicker

class LicenseCertFragment : MainBaseFragment() {

    //region ViewBinding
    private var _binding: FragmentLicenseCertBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    //endregion

    /**
     * View Mode
     */
    private var viewMode: String = ""

    enum class LicenseType {
        NOTHING,
        PASSPORT,
        CITIZEN,
        DRIVER,
        FOREIGNER
    }

    /**
     * Starts as NOTHING, so the early-return guard in the passport tab listener does not skip the
     * first performClick at the end of onViewCreated.
     */
    private var currentLicenseType: LicenseType = LicenseType.NOTHING

    /**
     * 여권 사진 URI
     */
    private var passPortImageUri: Uri? = null

    /**
     * 주민등록증 사진 URI
     */
    private var citizenLicenseImageUri: Uri? = null

    /**
     * 운전면허증 사진 URI
     */
    private var driverLicenseImageUri: Uri? = null

    /**
     * 외국인등록증 사진 URI
     */
    private var foreignerLicenseImageUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLicenseCertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments may be null, and in that case viewMode keeps its empty default.
        this.arguments?.let { bundle ->
            viewMode = bundle.getString("VIEW_MODE", "")
        }

        binding.closeImageView.setOnClickListener {
            this.finish()
        }

        // Both this button and rePhotoButton open the same picker. The result is stored under
        // whichever tab is active when the pick finishes.
        binding.takeLicenseButton.setOnClickListener {

            takePhoto()
        }

        binding.rePhotoButton.setOnClickListener {

            takePhoto()
        }

        binding.completeButton.setOnClickListener {

            //image upload
            val uri = when(currentLicenseType){
                LicenseType.PASSPORT -> { passPortImageUri}
                LicenseType.CITIZEN -> { citizenLicenseImageUri}
                LicenseType.DRIVER -> { driverLicenseImageUri }
                LicenseType.FOREIGNER -> { foreignerLicenseImageUri}
                else -> {
                    null
                }
            }

            // If the active tab has no photo yet, the tap does nothing and no dialog is shown.
            if(uri != null){
                ProgressDialogHelper.show(requireActivity())
                ImageHandler.uploadToS3WithFile(ImageHandler.Companion.UploadType.RegistId ,uri, object : ImageHandler.Companion.ImageUploadListener{
                    override fun onFinished(isSuccess: Boolean, id: Int, fileName: String) {

                        CustomLogger.info("licenseImage uploadToS3 onFinished id: $id, fileName : $fileName")

                        // The dialog is dismissed on both success and failure. On failure the
                        // fragment stays open and sets no result.
                        ProgressDialogHelper.dismiss()

                        if(isSuccess){
                            val bundle = Bundle()
                            bundle.putString("FILE_NAME", fileName)
                            // The caller gets the uploaded file name, not the local URI.
                            setCustomFragmentResult(MainBaseFragment.FRAGMENT_RESULT.OK , bundle)
                            finish()
                        }
                    }
                })
            }


        }

        binding.passportTab.setOnClickListener {

            // A tap on the tab that is already active returns early, so the view is not redrawn.
            if(currentLicenseType == LicenseType.PASSPORT){
                return@setOnClickListener
            }

            currentLicenseType = LicenseType.PASSPORT

            setTabInfo()

            binding.photoDescriptionTextView.text = Utils.getSectionOfTextColorBold(context, R.color.c_danger, getString(R.string.passport_description), getString(R.string.passport_description_highlight))

            setPhotoInfo(passPortImageUri)
        }

        binding.citizenLicenseTab.setOnClickListener {
            if(currentLicenseType == LicenseType.CITIZEN){
                return@setOnClickListener
            }

            currentLicenseType = LicenseType.CITIZEN

            setTabInfo()

            binding.photoDescriptionTextView.text = Utils.getSectionOfTextColorBold(context, R.color.c_danger, getString(R.string.citizenlicense_description), getString(R.string.citizenlicense_description_highlight))

            setPhotoInfo(citizenLicenseImageUri)
        }

        binding.driverLicenseTab.setOnClickListener {
            if(currentLicenseType == LicenseType.DRIVER){
                return@setOnClickListener
            }

            // Unlike the other tabs, this sets the description before the type. The order has no
            // effect here, because the description does not depend on currentLicenseType.
            binding.photoDescriptionTextView.text = Utils.getSectionOfTextColorBold(context, R.color.c_danger, getString(R.string.driver_license_description), getString(R.string.driver_license_description_highlight))

            currentLicenseType = LicenseType.DRIVER

            setTabInfo()

            setPhotoInfo(driverLicenseImageUri)
        }

        binding.foreignerLicenseTab.setOnClickListener {
            if(currentLicenseType == LicenseType.FOREIGNER){
                return@setOnClickListener
            }

            currentLicenseType = LicenseType.FOREIGNER

            setTabInfo()

            binding.photoDescriptionTextView.text = Utils.getSectionOfTextColorBold(context, R.color.c_danger, getString(R.string.foreigner_license_description), getString(R.string.foreigner_license_description_highlight))

            setPhotoInfo(foreignerLicenseImageUri)
        }

        // Simulates a passport tap so the first screen gets the passport highlight, description
        // and placeholder through the same path as a real tap.
        binding.passportTab.performClick()
    }

    /**
     * 현재 상태에 따라 Tab정보를 설정한다.
     *
     * @return Unit
     */
    private fun setTabInfo(){

        // Clears every tab first and then marks only the current one. If the type is NOTHING, all
        // tabs stay cleared.
        binding.passportTab.isSelected = false
        binding.citizenLicenseTab.isSelected = false
        binding.driverLicenseTab.isSelected = false
        binding.foreignerLicenseTab.isSelected = false

        binding.passportTabLine.visibility = View.INVISIBLE
        binding.citizenLicenseTabLine.visibility = View.INVISIBLE
        binding.driverLicenseTabLine.visibility = View.INVISIBLE
        binding.foreignerLicenseTabLine.visibility = View.INVISIBLE

        if(currentLicenseType == LicenseType.PASSPORT){

            binding.passportTab.isSelected = true
            binding.passportTabLine.visibility = View.VISIBLE

        } else if(currentLicenseType == LicenseType.CITIZEN){

            binding.citizenLicenseTab.isSelected = true
            binding.citizenLicenseTabLine.visibility = View.VISIBLE

        } else if(currentLicenseType == LicenseType.DRIVER){

            binding.driverLicenseTab.isSelected = true
            binding.driverLicenseTabLine.visibility = View.VISIBLE

        } else if(currentLicenseType == LicenseType.FOREIGNER){

            binding.foreignerLicenseTab.isSelected = true
            binding.foreignerLicenseTabLine.visibility = View.VISIBLE
        }
    }

    /**
     * 촬영한 사진 정보를 설정한다.
     *
     * @return Unit
     */
    private fun setPhotoInfo(imageUri : Uri?){

        // A null URI means no photo has been picked yet for the current type.
        if(imageUri == null){

            //촬영하지 않았음
            if(currentLicenseType == LicenseType.PASSPORT){

                // The passport has its own background view. The other three types share
                // photoBgImageView, each with its own drawable.
                binding.passportBgImageView.visibility = View.VISIBLE
                binding.photoBgImageView.visibility = View.INVISIBLE
            } else {

                binding.passportBgImageView.visibility = View.INVISIBLE
                binding.photoBgImageView.visibility = View.VISIBLE

                //여권을 제외한 신분증 타입 지정
                if(currentLicenseType == LicenseType.CITIZEN){

                    binding.photoBgImageView.setImageResource(R.drawable.citizen_license)
                } else if(currentLicenseType == LicenseType.DRIVER){

                    binding.photoBgImageView.setImageResource(R.drawable.driver_license)
                } else if(currentLicenseType == LicenseType.FOREIGNER){

                    binding.photoBgImageView.setImageResource(R.drawable.foreigner_license)
                }
            }

            // Clears any image left from another tab's photo before hiding the view.
            binding.selectedPhotoImageView.setImageBitmap(null)
            binding.selectedPhotoImageView.visibility = View.GONE

            // Shows the take button and hides the re-take/complete layout until a photo exists.
            binding.takeLicenseButton.visibility = View.VISIBLE
            binding.registLicenseButtonLayout.visibility = View.GONE
        } else {

            binding.passportBgImageView.visibility = View.INVISIBLE
            binding.photoBgImageView.visibility = View.INVISIBLE

            // Loading the URI into the view is left to ImageHandler.
            ImageHandler.setImageFromUri(binding.selectedPhotoImageView, imageUri)
            binding.selectedPhotoImageView.visibility = View.VISIBLE

            binding.takeLicenseButton.visibility = View.GONE
            binding.registLicenseButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 사진 촬영 실행
     *
     * @return Unit
     */
    private fun takePhoto(){

        // The error and cancel listeners are empty, so a failed or cancelled pick leaves the
        // stored URIs and the view unchanged.
        TedImagePicker.with(requireContext()).showTitle(true).title(getString(R.string.select_photo)).image()
            .errorListener {

            }.cancelListener {

            }.start {

                // Stores the picked URI in the slot of the type that is active when the callback
                // runs. For example, a pick made on the driver tab fills driverLicenseImageUri.
                if(currentLicenseType == LicenseType.PASSPORT){

                    passPortImageUri = it
                } else if(currentLicenseType == LicenseType.CITIZEN){

                    citizenLicenseImageUri = it
                } else if(currentLicenseType == LicenseType.DRIVER){

                    driverLicenseImageUri = it
                } else if(currentLicenseType == LicenseType.FOREIGNER){

                    foreignerLicenseImageUri = it
                }

                // Redraws right away with the new photo, which hides the placeholder and shows the
                // complete button.
                setPhotoInfo(it)
            }
    }
}
