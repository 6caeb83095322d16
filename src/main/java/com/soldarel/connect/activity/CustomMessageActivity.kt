/*
 * Shows the custom message screen by inflating its view-binding layout in onCreate, with no
 * further behaviour attached.
 */
package com.soldarel.connect.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soldarel.connect.databinding.ActivityCustomMessageBinding

class CustomMessageActivity : AppCompatActivity(){

    private lateinit var binding: ActivityCustomMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
