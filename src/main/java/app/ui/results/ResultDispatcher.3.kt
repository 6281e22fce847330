// ResultDispatcher's kind 6 in the first commit: app code that sends the back result of
// PartsJournalDetailFragment, a class missing from the first commit. Nothing constructs a
// ResultDispatcher of kind 6, so this piece stays out of the build.

import journaldetail.PartsJournalDetailFragment

            6 -> {
                val fragment = target as PartsJournalDetailFragment
                FragmentResults.setFragmentResult(
                    fragment,
                    fragment.argumentStore().get("backResultKey", fragment.defaultBackResultKey) as String,
                    BundleFactory.create(),

