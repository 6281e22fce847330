// The rest of ResultDispatcher in the first commit: the bodies of Firebase Crashlytics' and DataTransport's
// private lambdas (event store, uploads, analytics connector) that were merged into this class. They need
// the SDKs' private members and nothing in the app calls them, so this piece stays out of the build.

import android.database.Cursor
import app.ui.results.t_2
import i2.FragmentResults
import r2.BundleFactory

) : t_2.b_2,
    o4.a_2,
    FragmentResultListener {

    /**
     * Walks every row from the current position; an empty cursor makes no calls. Column 0 is read
     * as an int and column 1 as a string, and each row is passed on with MESSAGE_TOO_OLD. Always
     * returns null.
     */
    override fun b(o1: Any?): Any? {
        val cursor = o1 as Cursor
        while (cursor.moveToNext()) {
            (target as t_2).d(
                cursor.getInt(0),
                n1.c_2.a_2.MESSAGE_TOO_OLD,
                cursor.getString(1),
            )
        }
        return null
    }

    /**
     * Only valid for an instance built with an m4.a_2 target; the call is handed on unchanged.
     */
    override fun e(
        requestKey: String?,
        bundle: Bundle?,
    ) {
        (target as m4.a_2).b.e(requestKey, bundle)
    }

                FragmentResults.setFragmentResult(
                    fragment,
                    fragment.argumentStore().get("backResultKey", fragment.defaultBackResultKey) as String,
                    BundleFactory.create(),
                )
            }
                FragmentResults.setFragmentResult(
                    fragment,
                    fragment.argumentStore().get("backResultKey", fragment.defaultBackResultKey) as String,
                    BundleFactory.create(),
