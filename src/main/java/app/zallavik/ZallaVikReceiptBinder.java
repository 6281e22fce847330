package app.zallavik;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.databinding.PartsZallaVikApplyRegisterReceiptBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Moves bundle arguments into the receipt view model and default values into views; both entry
 * points cast the fragment to ReceiptRegisterFragment unchecked.
 */
public final class ZallaVikReceiptBinder extends ArgumentStore {
    public static final Map<String, ArgumentStore.ArgumentType> fieldTypes;

    static {
        // The array length must equal the number of pairs below; adding a key without growing it
        // throws ArrayIndexOutOfBoundsException.
        h8.g_2[] keyValuePairArr = new h8.g_2[24];
        keyValuePairArr[0] = new h8.g_2<>("backResultKey", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[1] = new h8.g_2<>("memberId", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[2] = new h8.g_2<>("rcptNo", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[3] = new h8.g_2<>("rcptImgList", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[4] = new h8.g_2<>("rcptImgListVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[5] = new h8.g_2<>("rcptAddress", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[6] = new h8.g_2<>("rcptDate", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[7] = new h8.g_2<>("rcptDateVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[8] = new h8.g_2<>("usedDate", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[9] = new h8.g_2<>("usedDateVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[10] = new h8.g_2<>("recieptAmount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[11] = new h8.g_2<>("pointAmount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[12] = new h8.g_2<>("rcptIssuer", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[13] = new h8.g_2<>("however", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[14] = new h8.g_2<>("evidenceImgList", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[15] = new h8.g_2<>("evidenceImgListVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[16] = new h8.g_2<>("usedCount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[17] = new h8.g_2<>("usedCountVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[18] = new h8.g_2<>("userList", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[19] = new h8.g_2<>("remarks", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[20] = new h8.g_2<>("status", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[21] = new h8.g_2<>("relationships", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[22] = new h8.g_2<>("rcptNotes", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[23] = new h8.g_2<>("imgEvidenceName", ArgumentStore.ArgumentType.STRING);
        // getConfiguration hands out this one instance on every call.
        fieldTypes = i8.b0_2.E0(keyValuePairArr);
    }

    // Formats a yyyyMMdd string with Japanese year/month/day suffixes; any other input is returned as is.
    public static final String formatDate(String date) {
        ib.f_2 match = null;
        String result = null;
        // Null input returns null without touching the pattern.
        if (date != null) {
            // matches() needs the whole string to be exactly eight digits. "12345678" becomes
            // "1234", "56" and "78" each followed by its suffix. Calendar validity is not checked,
            // so "99999999" is formatted too. "1234-5-6" or nine digits come back unchanged.
            Pattern pattern = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");
            Matcher matcher = pattern.matcher(date);
            if (matcher.matches()) {
                match = new ib.f_2(matcher, date);
            }
            if (match != null) {
                ib.d_2 groups = match.b;
                if (groups != null) {
                    StringBuilder builder = new StringBuilder();
                    ib.c_2 year = groups.get(1);
                    u8.i_2.c(year);
                    builder.append(year.a).append('\u5e74');
                    ib.c_2 month = groups.get(2);
                    u8.i_2.c(month);
                    builder.append(month.a).append('\u6708');
                    ib.c_2 day = groups.get(3);
                    u8.i_2.c(day);
                    String formatted = aa.a_2.f(builder, day.a, '\u65e5');
                    if (formatted != null) {
                        date = formatted;
                    }
                }
            }
            // With no match, the input string is returned as is.
            result = date;
        }
        return result;
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return fieldTypes;
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        u8.i_2.e(fragment, "fragment");
        u8.i_2.e(key, "key");
        u8.i_2.e(data, "data");
        // Throws ClassCastException for any other fragment type. The binding must also be the
        // receipt-register binding type.
        ReceiptRegisterFragment receiptRegisterFragment = (ReceiptRegisterFragment) fragment;
        Object bindingObject = receiptRegisterFragment.getBinding();
        u8.i_2.c(bindingObject);
        PartsZallaVikApplyRegisterReceiptBinding binding = (PartsZallaVikApplyRegisterReceiptBinding) bindingObject;
        EditText editText;
        // str is set only for String data. Any other data clears the field with null instead of
        // keeping its old text. Date labels receive formatDate(null), which is null.
        String str = null;
        // Keys are matched by name. "inputError", "rcptImg" and "evidenceImg" are not in
        // fieldTypes. Unknown keys fall to default and are ignored.
        switch (key) {
            case "usedDate": {
                TextView dateLabel = binding.titleLabel;
                if (data instanceof String) {
                    str = (String) data;
                }
                dateLabel.setText(formatDate(str));
                return;
            }
            case "recieptAmount":
                editText = binding.inputOne;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "usedCount":
                editText = binding.inputFive;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "inputError": {
                // The message goes through the child error fragment's view model. Non-String data
                // sets null there.
                PartsShowErrorFragment partsShowErrorFragment = (PartsShowErrorFragment) binding.fragmentTwo.getFragment();
                Object obj = data instanceof String ? data : null;
                partsShowErrorFragment.getViewModel().getErrorMessage().setValue((String) obj);
                return;
            }
            case "rcptIssuer":
                editText = binding.inputFour;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "rcptImg":
                if (data instanceof String) {
                    str = (String) data;
                }
                // A null or non-String name skips loading and leaves the current receipt image as
                // it is.
                if (str == null) {
                    return;
                }
                // NoOpAction2 as the failure callback means a failed load changes nothing on
                // screen.
                receiptRegisterFragment.loadBitmapFromFileName(str, new ReceiptBitmapSetter(binding), NoOpAction2.INSTANCE);
                // Pauses the calling thread for 1 ms after starting the load. An interrupt is
                // rethrown unwrapped through sneakyThrow.
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                return;
            case "rcptDate": {
                TextView dateLabel = binding.amountLabel;
                if (data instanceof String) {
                    str = (String) data;
                }
                dateLabel.setText(formatDate(str));
                return;
            }
            case "rcptAddress":
                editText = binding.inputTwo;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "evidenceImg": {
                // Data must be a pair: first an Integer slot, second a file name. Any other shape
                // returns without loading.
                h8.g_2 keyValuePair = data instanceof h8.g_2 ? (h8.g_2) data : null;
                if (keyValuePair == null) {
                    return;
                }
                Object first = keyValuePair.r;
                Integer num = first instanceof Integer ? (Integer) first : null;
                if (num == null) {
                    return;
                }
                int intValue = num.intValue();
                // The slot picks among these five views in this order. If no view comes back,
                // nothing is loaded.
                ThumbnailImageView[] thumbnailImageViewArr = {binding.thumbnailOne, binding.thumbnailTwo, binding.thumbnailThree, binding.thumbnailFour, binding.thumbnailFive};
                ThumbnailImageView thumbnailImageView = (ThumbnailImageView) i8.k_2.U0(thumbnailImageViewArr, intValue);
                if (thumbnailImageView == null) {
                    return;
                }
                Object second = keyValuePair.s;
                // A non-String second element passes a null name. Unlike the receipt image, a
                // failed load clears this thumbnail.
                receiptRegisterFragment.loadBitmapFromFileName(second instanceof String ? (String) second : null, new ThumbnailBitmapSetter(thumbnailImageView), new ThumbnailBitmapClearer(thumbnailImageView));
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
                return;
            }
            case "remarks":
                editText = binding.inputSeven;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "pointAmount":
                editText = binding.inputSix;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            case "however":
                editText = binding.inputThree;
                if (data instanceof String) {
                    str = (String) data;
                }
                editText.setText(str);
                return;
            default:
                return;
        }
    }

    /**
     * Copies each bundle value into a view-model field, mapped by position in this method and not
     * by matching names. A missing or wrong-type value sets null.
     */
    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        u8.i_2.e(fragment, "fragment");
        u8.i_2.e(viewModel, "viewModel");
        ReceiptRegisterFragment receiptRegisterFragment = (ReceiptRegisterFragment) fragment;
        PartsZallaVikApplyRegisterReceiptViewModel partsZallaVikApplyRegisterReceiptViewModel = (PartsZallaVikApplyRegisterReceiptViewModel) viewModel;
        // Observers are tied to getViewLifecycleOwner, which throws IllegalStateException before
        // the view exists. So this must run after view creation, and observers go away with the
        // view.
        partsZallaVikApplyRegisterReceiptViewModel.getReceiptDate().observe(receiptRegisterFragment.getViewLifecycleOwner(), new InputErrorObserver(this, receiptRegisterFragment, 0));
        Object memberId = getFromBundle("memberId", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getReceiptNumber().setValue(memberId instanceof String ? (String) memberId : null);
        Object rcptNo = getFromBundle("rcptNo", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getStoreName().setValue(rcptNo instanceof String ? (String) rcptNo : null);
        MutableLiveData<String> amount = partsZallaVikApplyRegisterReceiptViewModel.getAmount();
        Object rcptImgList = getFromBundle("rcptImgList", bundle);
        String str = rcptImgList instanceof String ? (String) rcptImgList : null;
        boolean z = true;
        // Null or empty rcptImgList leaves str null. The next line keeps str only when it is
        // non-empty.
        if (!(str == null || str.length() == 0)) {
            z = false;
        }
        str = z ^ true ? str : null;
        // Only the first line is kept. "a.jpg\nb.jpg" gives "a.jpg", and a value starting with a
        // newline gives "".
        amount.setValue(str != null ? (String) ib.q_2.j1(str, new String[]{"\n"}, false, 0, 6).get(0) : null);
        // Registered after setValue. LiveData still hands the current value to a new observer once
        // the owner is active.
        partsZallaVikApplyRegisterReceiptViewModel.getAmount().observe(receiptRegisterFragment.getViewLifecycleOwner(), new LifecycleDispatcher(this, receiptRegisterFragment, 0));
        Object rcptImgListVisible = getFromBundle("rcptImgListVisible", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getAmountEnabled().setValue(rcptImgListVisible instanceof Boolean ? (Boolean) rcptImgListVisible : null);
        Object rcptAddress = getFromBundle("rcptAddress", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getMemberName().setValue(rcptAddress instanceof String ? (String) rcptAddress : null);
        partsZallaVikApplyRegisterReceiptViewModel.getMemberName().observe(receiptRegisterFragment.getViewLifecycleOwner(), new InputErrorObserver(this, receiptRegisterFragment, 1));
        Object rcptDate = getFromBundle("rcptDate", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getCardNumber().setValue(rcptDate instanceof String ? (String) rcptDate : null);
        partsZallaVikApplyRegisterReceiptViewModel.getCardNumber().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RecordFieldObserver(this, receiptRegisterFragment, 1));
        Object rcptDateVisible = getFromBundle("rcptDateVisible", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getConfirmed().setValue(rcptDateVisible instanceof Boolean ? (Boolean) rcptDateVisible : null);
        Object usedDate = getFromBundle("usedDate", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getExpirationDate().setValue(usedDate instanceof String ? (String) usedDate : null);
        partsZallaVikApplyRegisterReceiptViewModel.getExpirationDate().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RemarksFieldObserver(this, receiptRegisterFragment, 1));
        Object usedDateVisible = getFromBundle("usedDateVisible", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getPointsEnabled().setValue(usedDateVisible instanceof Boolean ? (Boolean) usedDateVisible : null);
        Object recieptAmount = getFromBundle("recieptAmount", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getPointBalance().setValue(recieptAmount instanceof String ? (String) recieptAmount : null);
        partsZallaVikApplyRegisterReceiptViewModel.getPointBalance().observe(receiptRegisterFragment.getViewLifecycleOwner(), new LifecycleDispatcher(this, receiptRegisterFragment, 1));
        Object pointAmount = getFromBundle("pointAmount", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getPointsUsed().setValue(pointAmount instanceof String ? (String) pointAmount : null);
        partsZallaVikApplyRegisterReceiptViewModel.getPointsUsed().observe(receiptRegisterFragment.getViewLifecycleOwner(), new InputErrorObserver(this, receiptRegisterFragment, 2));
        Object rcptIssuer = getFromBundle("rcptIssuer", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getServiceName().setValue(rcptIssuer instanceof String ? (String) rcptIssuer : null);
        partsZallaVikApplyRegisterReceiptViewModel.getServiceName().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RecordFieldObserver(this, receiptRegisterFragment, 2));
        Object however = getFromBundle("however", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getRemarks().setValue(however instanceof String ? (String) however : null);
        partsZallaVikApplyRegisterReceiptViewModel.getRemarks().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RemarksFieldObserver(this, receiptRegisterFragment, 2));
        Object evidenceImgList = getFromBundle("evidenceImgList", bundle);
        String str2 = evidenceImgList instanceof String ? (String) evidenceImgList : null;
        if (str2 != null) {
            int index = 0;
            // Line k of evidenceImgList fills itemNames[k]. Empty lines are skipped but still use
            // up an index, so "\nb" fills slot 1 only. A line with no slot for its index is
            // dropped.
            for (Object obj : ib.q_2.j1(str2, new String[]{"\n"}, false, 0, 6)) {
                int nextIndex = index + 1;
                if (index < 0) {
                    c9.a_2.q0();
                }
                String str3 = (String) obj;
                if (str3.length() > 0) {
                    MutableLiveData<String>[] itemNames = partsZallaVikApplyRegisterReceiptViewModel.getItemNames();
                    MutableLiveData<String> mutableLiveData = (MutableLiveData) i8.k_2.U0(itemNames, index);
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(str3);
                    }
                }
                index = nextIndex;
            }
        }
        int i = 0;
        // Every slot gets an observer, including slots left unset above. i is passed as that
        // slot's index.
        for (Object obj2 : partsZallaVikApplyRegisterReceiptViewModel.getItemNames()) {
            ((MutableLiveData) obj2).observe(receiptRegisterFragment.getViewLifecycleOwner(), new EvidenceImageObserver(this, receiptRegisterFragment, i));
            i++;
        }
        Object evidenceImgListVisible = getFromBundle("evidenceImgListVisible", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getTermsAccepted().setValue(evidenceImgListVisible instanceof Boolean ? (Boolean) evidenceImgListVisible : null);
        Object usedCount = getFromBundle("usedCount", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getContactPhone().setValue(usedCount instanceof String ? (String) usedCount : null);
        partsZallaVikApplyRegisterReceiptViewModel.getContactPhone().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RecordFieldObserver(this, receiptRegisterFragment, 0));
        Object usedCountVisible = getFromBundle("usedCountVisible", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getSendMailEnabled().setValue(usedCountVisible instanceof Boolean ? (Boolean) usedCountVisible : null);
        Object userList = getFromBundle("userList", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getMailAddress().setValue(userList instanceof String ? (String) userList : null);
        Object remarks = getFromBundle("remarks", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getCompanyName().setValue(remarks instanceof String ? (String) remarks : null);
        partsZallaVikApplyRegisterReceiptViewModel.getCompanyName().observe(receiptRegisterFragment.getViewLifecycleOwner(), new RemarksFieldObserver(this, receiptRegisterFragment, 0));
        Object status = getFromBundle("status", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getBranchName().setValue(status instanceof String ? (String) status : null);
        Object relationships = getFromBundle("relationships", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getZipCode().setValue(relationships instanceof String ? (String) relationships : null);
        Object rcptNotes = getFromBundle("rcptNotes", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getAddress().setValue(rcptNotes instanceof String ? (String) rcptNotes : null);
        Object imgEvidenceName = getFromBundle("imgEvidenceName", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getTelephone().setValue(imgEvidenceName instanceof String ? (String) imgEvidenceName : null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e). T is inferred unchecked, so no throws clause is needed.
        throw (T) thrown;
    }
}
