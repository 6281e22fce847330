/*
 * Supplies the hooks HiltStepProgressFragment needs to show step progress: a private view model,
 * the inflated binding, its root view, and an empty StepProgressBinding argument store. Each cast
 * of binding expects the object createBinding returned and throws ClassCastException on any other
 * type.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels

import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel

import app.databinding.PartsStepProgressBinding as FragmentPartsStepProgressBinding

import app.zallavik.subparts.HiltStepProgressFragment
import app.zallavik.subparts.StepProgressBinding

class PartsStepProgressFragment : HiltStepProgressFragment() {

    // View model instance
    private val viewModel: PartsStepProgressViewModel by viewModels()

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself, and container only supplies layout parameters.
        return FragmentPartsStepProgressBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View {
        return (binding as FragmentPartsStepProgressBinding).root
    }

    override fun initObservers() {
        (binding as FragmentPartsStepProgressBinding).lifecycleOwner = this.viewLifecycleOwner
    }

    override fun initViews() {
        (binding as FragmentPartsStepProgressBinding).viewModel = this.viewModel
    }

    override fun createArgumentStore(): ArgumentStore {
        return StepProgressBinding(
        )
    }
}
