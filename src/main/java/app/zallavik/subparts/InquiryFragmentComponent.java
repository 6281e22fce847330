package app.zallavik.subparts;

/**
 * HiltPointFragment casts its component to this type to inject ReceiptUsersFragment.
 */
public interface InquiryFragmentComponent {
    void injectInquiry(ReceiptUsersFragment fragment);
}
