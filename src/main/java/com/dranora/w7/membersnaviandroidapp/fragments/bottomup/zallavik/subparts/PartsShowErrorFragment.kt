/*
 * Supplies the hooks HiltShowErrorFragment needs to show the error screen: the view model, a
 * data-binding layout, its root view, and an empty argument store. The layout gets the view model
 * and the view lifecycle owner, so its bound LiveData values refresh on their own.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels

import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel

import app.databinding.PartsShowErrorBindingBase as FragmentPartsShowErrorBinding

import app.zallavik.subparts.HiltShowErrorFragment
import app.zallavik.subparts.ShowErrorBinding

class PartsShowErrorFragment : HiltShowErrorFragment() {

    // View model instance
    val viewModel: PartsShowErrorViewModel by viewModels()

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return FragmentPartsShowErrorBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View {
        return (binding as FragmentPartsShowErrorBinding).root
    }

    override fun initObservers() {
        (binding as FragmentPartsShowErrorBinding).lifecycleOwner = this.viewLifecycleOwner
    }

    override fun initViews() {
        (binding as FragmentPartsShowErrorBinding).viewModel = this.viewModel
    }

    override fun createArgumentStore(): ArgumentStore {
        return ShowErrorBinding(
        )
    }
}
