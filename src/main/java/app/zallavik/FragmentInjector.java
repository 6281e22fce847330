package app.zallavik;

/**
 * The injectors of the cafe-point screens' Hilt bases in one type, for the fragment component to
 * implement (each base casts its generated component to its own one of these).
 */
public interface FragmentInjector extends ViewBinder, DateSelectionCallback, DetailSelectionCallback,
        ReceiptFormListener, ZallaVikListener, ResultListener2, ReceiptSelectionCallback, ReceiptCaptureListener {
}
