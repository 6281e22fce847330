/*
 * Copies fourteen bundle arguments into the receipt-form view model and renders the user list as
 * table rows. bindArguments casts the fragment and view model, then reads each key with
 * getFromBundle2. It keeps a value only when its runtime type matches and uses null otherwise, and
 * appends a unit suffix to two amounts and to the count. Only receiptMemo is observed: its
 * observer sends each value to putDefault under "userList", which rebuilds the row container.
 * getConfiguration hands the key-to-type map to the ArgumentStore base.
 */
package app.zallavik.subparts;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import app.databinding.ZallaVikReceiptFormBindingBase;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ReceiptFormBinding extends ArgumentStore {

    /**
     * Declares the expected type of each bundle key: three BOOLEAN flags, the rest STRING. Keys
     * are matched as exact strings, so any spelling here must stay identical to the literal passed
     * to getFromBundle2 in bindArguments.
     */
    public static final Map<String, ArgumentType> argumentTypes = MapsKt.mapOf(
            new Pair<>("rcptNo", ArgumentType.STRING),
            new Pair<>("rcptAddress", ArgumentType.STRING),
            new Pair<>("rcptDate", ArgumentType.STRING),
            new Pair<>("rcptDateVisible", ArgumentType.BOOLEAN),
            new Pair<>("usedDate", ArgumentType.STRING),
            new Pair<>("usedDateVisible", ArgumentType.BOOLEAN),
            new Pair<>("recieptAmount", ArgumentType.STRING),
            new Pair<>("pointAmount", ArgumentType.STRING),
            new Pair<>("rcptIssuer", ArgumentType.STRING),
            new Pair<>("however", ArgumentType.STRING),
            new Pair<>("usedCount", ArgumentType.STRING),
            new Pair<>("usedCountVisible", ArgumentType.BOOLEAN),
            new Pair<>("userList", ArgumentType.STRING),
            new Pair<>("remarks", ArgumentType.STRING)
    );

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel vm, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(vm, "viewModel");

        // A fragment of another class or a view model of another class throws ClassCastException
        // here. requireNonNull throws while the fragment's binding is still null, so this must run
        // after the binding has been set.
        ReceiptFormFragment receiptFragment = (ReceiptFormFragment) fragment;
        Object binding = receiptFragment.binding;
        Objects.requireNonNull(binding);
        ZallaVikReceiptFormBindingBase typedFragment = (ZallaVikReceiptFormBindingBase) binding;
        Object binding1 = vm;
        PartsZallaVikReceiptFormViewModel typedViewModel = (PartsZallaVikReceiptFormViewModel) binding1;

        // Each block pairs one bundle key with one LiveData by position, not by matching names:
        // "rcptAddress" feeds receiptDate and "rcptDate" feeds receiptName. When changing a block,
        // follow the field named on its first line.
        androidx.lifecycle.MutableLiveData<String> memberId2 = typedViewModel.receiptNo;
        Object object = this.getFromBundle2("rcptNo", bundle);
        // An absent key or a non-String value stores null, replacing whatever the LiveData held
        // before.
        memberId2.setValue((object instanceof String) ? (String) object : null);

        androidx.lifecycle.MutableLiveData<String> memberIdDigit12 = typedViewModel.receiptDate;
        Object objectMember1 = this.getFromBundle2("rcptAddress", bundle);
        memberIdDigit12.setValue((objectMember1 instanceof String) ? (String) objectMember1 : null);

        androidx.lifecycle.MutableLiveData<String> expireDate2 = typedViewModel.receiptName;
        Object objectExpireDate = this.getFromBundle2("rcptDate", bundle);
        expireDate2.setValue((objectExpireDate instanceof String) ? (String) objectExpireDate : null);

        androidx.lifecycle.MutableLiveData<Boolean> dateVisible = typedViewModel.receiptChecked;
        Object objectdateVisible = this.getFromBundle2("rcptDateVisible", bundle);
        // A missing or non-Boolean visibility flag becomes null rather than false, so observers of
        // receiptChecked must handle null.
        dateVisible.setValue((objectdateVisible instanceof Boolean) ? (Boolean) objectdateVisible : null);

        androidx.lifecycle.MutableLiveData<String> gender2 = typedViewModel.receiptAmount;
        Object objectGender2 = this.getFromBundle2("usedDate", bundle);
        gender2.setValue((objectGender2 instanceof String) ? (String) objectGender2 : null);

        androidx.lifecycle.MutableLiveData<Boolean> nameKanji1VisibleFlag2 = typedViewModel.receiptFlag;
        Object objectnameKanji1VisibleFlag2 = this.getFromBundle2("usedDateVisible", bundle);
        nameKanji1VisibleFlag2.setValue((objectnameKanji1VisibleFlag2 instanceof Boolean) ? (Boolean) objectnameKanji1VisibleFlag2 : null);

        androidx.lifecycle.MutableLiveData<String> nameHiragana2 = typedViewModel.receiptPostal;
        Object objectNameHiragana = this.getFromBundle2("recieptAmount", bundle);
        String stringNameHiragana = (objectNameHiragana instanceof String) ? (String) objectNameHiragana : null;
        // The null check matters because stringPlus on null would produce the text "null円". For
        // example "1200" is stored as "1200円", and an absent key stays null.
        nameHiragana2.setValue(stringNameHiragana == null ? null : Intrinsics.stringPlus(stringNameHiragana,"円"));

        androidx.lifecycle.MutableLiveData<String> email2 = typedViewModel.receiptAddress1;
        Object objectEmail2 = this.getFromBundle2("pointAmount", bundle);
        String stringEmail2 = (objectEmail2 instanceof String) ? (String) objectEmail2 : null;
        // Same suffix rule as the amount above, applied to "pointAmount" and stored in
        // receiptAddress1.
        email2.setValue(stringEmail2 == null ? null : Intrinsics.stringPlus(stringEmail2,"円"));

        androidx.lifecycle.MutableLiveData<String> telNo = typedViewModel.receiptAddress2;
        Object objectTelNo = this.getFromBundle2("rcptIssuer", bundle);
        telNo.setValue((objectTelNo instanceof String) ? (String) objectTelNo : null);

        androidx.lifecycle.MutableLiveData<String> mobileTelNo = typedViewModel.receiptCity;
        Object objectMobileTelNo = this.getFromBundle2("however", bundle);
        mobileTelNo.setValue((objectMobileTelNo instanceof String) ? (String) objectMobileTelNo : null);

        androidx.lifecycle.MutableLiveData<String> phone = typedViewModel.receiptPhone;
        Object objectPhone = this.getFromBundle2("usedCount", bundle);
        String stringPhone = (objectPhone instanceof String) ? (String) objectPhone : null;
        // The count gets the suffix 人, so "3" is stored as "3人"; null stays null.
        phone.setValue(stringPhone == null ? null : Intrinsics.stringPlus(stringPhone,"人"));

        androidx.lifecycle.MutableLiveData<Boolean> faxNoVisibleFlag2 = typedViewModel.receiptAgree;
        Object objectFaxNoVisibleFlag2 = this.getFromBundle2("usedCountVisible", bundle);
        faxNoVisibleFlag2.setValue((objectFaxNoVisibleFlag2 instanceof Boolean) ? (Boolean) objectFaxNoVisibleFlag2 : null);

        androidx.lifecycle.MutableLiveData<String> fromExpireDate = typedViewModel.receiptMemo;
        Object objectFromExpireDate = this.getFromBundle2("userList", bundle);
        // The value is set before the observer is attached. LiveData delivers the current value to
        // a new observer once the view lifecycle is started, so the rows are built from the bundle
        // value and rebuilt on every later change.
        fromExpireDate.setValue((objectFromExpireDate instanceof String) ? (String) objectFromExpireDate : null);
        typedViewModel.receiptMemo.observe(receiptFragment.getViewLifecycleOwner(), value -> putDefault(receiptFragment, "userList", value));

        androidx.lifecycle.MutableLiveData<String> fromFax = typedViewModel.receiptStatus;
        Object objectFromFax = this.getFromBundle2("remarks", bundle);
        String stringFromFax = (objectFromFax instanceof String) ? (String) objectFromFax : null;
        // "remarks" is stored without a suffix and without an observer, so it reaches the screen
        // only through whatever reads receiptStatus.
        fromFax.setValue(stringFromFax);
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        List<String> list;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");

        Object binding = ((ReceiptFormFragment)fragment).binding;
        Objects.requireNonNull(binding);
        ZallaVikReceiptFormBindingBase typedFragment = (ZallaVikReceiptFormBindingBase) binding;

        if (Intrinsics.areEqual(key, "userList")) {
            ViewGroup mContainer = typedFragment.mContainer;
            // Clearing first keeps repeated emissions from stacking duplicate rows. A null or
            // non-String value therefore leaves the container empty.
            mContainer.removeAllViews();

            String usersStringInput = data instanceof String ? (String) data : null;
            if (usersStringInput!= null) {
                String string = usersStringInput;
                // One user per line, name and relation separated by a tab
                Iterable lines = StringsKt.split(string,new String[]{"\n"},false,0);
                // Each line must split into exactly two tab-separated fields. For "A\tspouse\nB",
                // the first line yields two rows and "B" is skipped. An empty string splits into
                // one empty field and adds nothing.
                for (Object element : lines) {
                    String line = (String)element;
                    list = StringsKt.split(line,new String[]{"\t"},false,0);
                    if (list.size() != 2)
                        continue;
                    // Each valid line adds two rows in order: the full-name row holding field 0,
                    // then the relation row holding field 1.
                    TableRow userViewRow = new TableRow(fragment.requireContext(), null);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans
                    // the container and sizes to its text.
                    userViewRow.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    userViewRow.setTextHeader(fragment.getString(R.string.app_point_inquiry_register_receipt_user_full_name));
                    String userName = list.get(0);
                    userViewRow.setTextContent(userName);
                    mContainer.addView(userViewRow);

                    TableRow memberViewRow = new TableRow(fragment.requireContext(), null);
                    memberViewRow.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    memberViewRow.setTextHeader(fragment.getString(R.string.app_point_inquiry_register_receipt_user_relation_to_member));
                    String relation = list.get(1);
                    memberViewRow.setTextContent(relation);
                    mContainer.addView(memberViewRow);
                }
            }

        }
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        // Returns the shared static map, so the base class sees the same key types for every
        // instance.
        return argumentTypes;
    }
}
