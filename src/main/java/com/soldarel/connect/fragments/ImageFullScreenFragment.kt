/*
 * Shows one doctor picture full screen: the parcelable passed under the "MODEL" argument is read
 * once the view exists, then Glide loads its image URL into the touch image view.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentImageFullScreenBinding
import com.soldarel.connect.model.doctor.DoctorPictures

class ImageFullScreenFragment : BaseFragment() {
    private val binding get() = _binding!!
    private var _binding: FragmentImageFullScreenBinding? = null
    private var imageData: DoctorPictures = DoctorPictures()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentImageFullScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty DoctorPictures when the arguments or the "MODEL" entry are
        // missing, so imageData is never null.
        imageData =
            this.arguments?.getParcelable("MODEL") ?: DoctorPictures()

    }

    /**
     * onActivityCreated runs after onViewCreated, so imageData is already set when the image is
     * loaded here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Skipped while the fragment has no context; a null image is passed to Glide as an empty
        // string.
        context?.let { Glide.with(it).load(imageData.image ?: "").into(binding.touchImageViewRecord) }
    }
}
