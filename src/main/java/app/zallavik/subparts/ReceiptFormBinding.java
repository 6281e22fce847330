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

import h8.g_2;
import i8.b0_2;
import text.search.q_2;
import u8.i_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Binds the receipt form arguments to the view model. Only the user list is also rendered into
 * views here.
 */
public final class ReceiptFormBinding extends ArgumentStore {

    /**
     * The key strings, including the spelling "recieptAmount", must match the bundle keys exactly,
     * or the value is read as absent and stored as null.
     */
    public static final Map<String, ArgumentType> argumentTypes = b0_2.E0(
            new g_2<>("rcptNo", ArgumentType.STRING),
            new g_2<>("rcptAddress", ArgumentType.STRING),
            new g_2<>("rcptDate", ArgumentType.STRING),
            new g_2<>("rcptDateVisible", ArgumentType.BOOLEAN),
            new g_2<>("usedDate", ArgumentType.STRING),
            new g_2<>("usedDateVisible", ArgumentType.BOOLEAN),
            new g_2<>("recieptAmount", ArgumentType.STRING),
            new g_2<>("pointAmount", ArgumentType.STRING),
            new g_2<>("rcptIssuer", ArgumentType.STRING),
            new g_2<>("however", ArgumentType.STRING),
            new g_2<>("usedCount", ArgumentType.STRING),
            new g_2<>("usedCountVisible", ArgumentType.BOOLEAN),
            new g_2<>("userList", ArgumentType.STRING),
            new g_2<>("remarks", ArgumentType.STRING)
    );

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel vm, Bundle bundle) {
        i_2.e(fragment, "fragment");
        i_2.e(vm, "viewModel");

        ReceiptFormFragment receiptFragment = (ReceiptFormFragment) fragment;
        Object binding = receiptFragment.binding;
        Objects.requireNonNull(binding);
        ZallaVikReceiptFormBindingBase typedFragment = (ZallaVikReceiptFormBindingBase) binding;
        Object binding1 = vm;
        PartsZallaVikReceiptFormViewModel typedViewModel = (PartsZallaVikReceiptFormViewModel) binding1;

        // A value that is not of the expected type is stored as null, not rejected.
        androidx.lifecycle.t_2<String> memberId2 = typedViewModel.receiptNo;
        Object object = this.getFromBundle2("rcptNo", bundle);
        memberId2.j((object instanceof String) ? (String) object : null);

        androidx.lifecycle.t_2<String> memberIdDigit12 = typedViewModel.receiptDate;
        Object objectMember1 = this.getFromBundle2("rcptAddress", bundle);
        memberIdDigit12.j((objectMember1 instanceof String) ? (String) objectMember1 : null);

        androidx.lifecycle.t_2<String> expireDate2 = typedViewModel.receiptName;
        Object objectExpireDate = this.getFromBundle2("rcptDate", bundle);
        expireDate2.j((objectExpireDate instanceof String) ? (String) objectExpireDate : null);

        androidx.lifecycle.t_2<Boolean> dateVisible = typedViewModel.receiptChecked;
        Object objectdateVisible = this.getFromBundle2("rcptDateVisible", bundle);
        dateVisible.j((objectdateVisible instanceof Boolean) ? (Boolean) objectdateVisible : null);

        androidx.lifecycle.t_2<String> gender2 = typedViewModel.receiptAmount;
        Object objectGender2 = this.getFromBundle2("usedDate", bundle);
        gender2.j((objectGender2 instanceof String) ? (String) objectGender2 : null);

        androidx.lifecycle.t_2<Boolean> nameKanji1VisibleFlag2 = typedViewModel.receiptFlag;
        Object objectnameKanji1VisibleFlag2 = this.getFromBundle2("usedDateVisible", bundle);
        nameKanji1VisibleFlag2.j((objectnameKanji1VisibleFlag2 instanceof Boolean) ? (Boolean) objectnameKanji1VisibleFlag2 : null);

        androidx.lifecycle.t_2<String> nameHiragana2 = typedViewModel.receiptPostal;
        Object objectNameHiragana = this.getFromBundle2("recieptAmount", bundle);
        String stringNameHiragana = (objectNameHiragana instanceof String) ? (String) objectNameHiragana : null;
        // A missing amount stays null, so i_2.j is only called with a non-null string and the 円
        // unit.
        nameHiragana2.j(stringNameHiragana == null ? null : i_2.j(stringNameHiragana,"円"));

        androidx.lifecycle.t_2<String> email2 = typedViewModel.receiptAddress1;
        Object objectEmail2 = this.getFromBundle2("pointAmount", bundle);
        String stringEmail2 = (objectEmail2 instanceof String) ? (String) objectEmail2 : null;
        email2.j(stringEmail2 == null ? null : i_2.j(stringEmail2,"円"));

        androidx.lifecycle.t_2<String> telNo = typedViewModel.receiptAddress2;
        Object objectTelNo = this.getFromBundle2("rcptIssuer", bundle);
        telNo.j((objectTelNo instanceof String) ? (String) objectTelNo : null);

        androidx.lifecycle.t_2<String> mobileTelNo = typedViewModel.receiptCity;
        Object objectMobileTelNo = this.getFromBundle2("however", bundle);
        mobileTelNo.j((objectMobileTelNo instanceof String) ? (String) objectMobileTelNo : null);

        androidx.lifecycle.t_2<String> phone = typedViewModel.receiptPhone;
        Object objectPhone = this.getFromBundle2("usedCount", bundle);
        String stringPhone = (objectPhone instanceof String) ? (String) objectPhone : null;
        // The count is paired with the 人 unit the same way, and null stays null.
        phone.j(stringPhone == null ? null : i_2.j(stringPhone,"人"));

        androidx.lifecycle.t_2<Boolean> faxNoVisibleFlag2 = typedViewModel.receiptAgree;
        Object objectFaxNoVisibleFlag2 = this.getFromBundle2("usedCountVisible", bundle);
        faxNoVisibleFlag2.j((objectFaxNoVisibleFlag2 instanceof Boolean) ? (Boolean) objectFaxNoVisibleFlag2 : null);

        androidx.lifecycle.t_2<String> fromExpireDate = typedViewModel.receiptMemo;
        Object objectFromExpireDate = this.getFromBundle2("userList", bundle);
        fromExpireDate.j((objectFromExpireDate instanceof String) ? (String) objectFromExpireDate : null);
        // userList is the only field whose later values go to putDefault, which rebuilds the user
        // rows.
        typedViewModel.receiptMemo.e(receiptFragment.y(), value -> putDefault(receiptFragment, "userList", value));

        androidx.lifecycle.t_2<String> fromFax = typedViewModel.receiptStatus;
        Object objectFromFax = this.getFromBundle2("remarks", bundle);
        String stringFromFax = (objectFromFax instanceof String) ? (String) objectFromFax : null;
        fromFax.j(stringFromFax);
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        List<String> list;
        i_2.e(fragment, "fragment");
        i_2.e(key, "key");

        Object binding = ((ReceiptFormFragment)fragment).binding;
        Objects.requireNonNull(binding);
        ZallaVikReceiptFormBindingBase typedFragment = (ZallaVikReceiptFormBindingBase) binding;

        if (i_2.a(key, "userList")) {
            ViewGroup mContainer = typedFragment.mContainer;
            // Clearing first makes each new value replace the existing rows instead of adding to
            // them. Null or non-string data leaves the container empty.
            mContainer.removeAllViews();

            String usersStringInput = data instanceof String ? (String) data : null;
            if (usersStringInput!= null) {
                String string = usersStringInput;
                // One user per line, name and relation separated by a tab
                Iterable lines = q_2.j1(string,new String[]{"\n"},false,0,6);
                for (Object element : lines) {
                    String line = (String)element;
                    list = q_2.j1(line,new String[]{"\t"},false,0,6);
                    // A line that does not give exactly two parts, such as one with no tab or with
                    // two tabs, is skipped without any error.
                    if (list.size() != 2)
                        continue;
                    // Each valid line adds two rows, name first and then relation, so "a\tb\nc\td"
                    // gives four rows.
                    TableRow userViewRow = new TableRow(fragment.b0(), null);
                    // Rows use full width (MATCH_PARENT) and wrap their height (WRAP_CONTENT).
                    userViewRow.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    userViewRow.setTextHeader(fragment.w(R.string.app_point_inquiry_register_receipt_user_full_name));
                    String userName = list.get(0);
                    userViewRow.setTextContent(userName);
                    mContainer.addView(userViewRow);

                    TableRow memberViewRow = new TableRow(fragment.b0(), null);
                    memberViewRow.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    memberViewRow.setTextHeader(fragment.w(R.string.app_point_inquiry_register_receipt_user_relation_to_member));
                    String relation = list.get(1);
                    memberViewRow.setTextContent(relation);
                    mContainer.addView(memberViewRow);
                }
            }

        }
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return argumentTypes;
    }
}
