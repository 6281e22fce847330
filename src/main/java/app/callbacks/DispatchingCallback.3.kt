// DispatchingCallback's kind 12 in the first commit: app code for the camera/picker result of
// PartsCameraBottomFragment. It needs app classes and members missing from the first commit
// (PartsCameraBottomFragment.onImageResultOk, PickedImageTask), and nothing constructs a
// DispatchingCallback of kind 12, so this piece stays out of the build.

import camera.PickedImageTask

    /**
     * Kind 12 handles the camera/picker result for PartsCameraBottomFragment; every other kind
     * treats the value as a permission map for a BaseWebViewFragment.

            12 -> {
                val fragment = target as PartsCameraBottomFragment
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled or failed result does nothing at all.
                if (result.resultCode == -1) {
                    fragment.onImageResultOk()
                    val data = result.data
                    if (data != null) {
                        val content = data.data
                        if (content != null) {
                            // The image task is launched only when the result intent carries a
                            // content URI; a success without data still triggers onImageResultOk.
                            CoroutineLauncher.launch(LifecycleScopes.scopeOf(fragment), DispatcherProvider.dispatcher, 0, PickedImageTask(content, fragment, null), 2, null)
                        }
                    }
                }
            }

