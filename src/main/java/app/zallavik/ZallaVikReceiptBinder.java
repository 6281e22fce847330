/*
 * Connects a receipt registration form's arguments, view model and views. fieldTypes gives
 * ArgumentStore the 24 bundle keys and their types. bindArguments copies each key from the bundle
 * into a differently named LiveData field of the view model and attaches lifecycle-bound observers
 * to many of them. putDefault is the path back to the screen: it writes one value for one key into
 * its view, and formatDate renders yyyyMMdd strings for the two date labels. Both bindArguments
 * and putDefault cast their arguments to ReceiptRegisterFragment and its view model, so they only
 * work with that pair.
 */
package app.zallavik;

import kotlin.jvm.internal.Intrinsics;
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

public final class ZallaVikReceiptBinder extends ArgumentStore {
    /**
     * Read through getConfiguration: 19 keys are STRING and the 5 ending in Visible are BOOLEAN.
     * putDefault also handles inputError, rcptImg and evidenceImg, which are not listed here.
     */
    public static final Map<String, ArgumentStore.ArgumentType> fieldTypes;

    static {
        // Sized to exactly 24, so a new key needs a larger array or the assignment throws
        // ArrayIndexOutOfBoundsException. If a key is repeated, mapOf keeps the last pair's value.
        kotlin.Pair[] keyValuePairArr = new kotlin.Pair[24];
        keyValuePairArr[0] = new kotlin.Pair<>("backResultKey", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[1] = new kotlin.Pair<>("memberId", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[2] = new kotlin.Pair<>("rcptNo", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[3] = new kotlin.Pair<>("rcptImgList", ArgumentStore.ArgumentType.STRING);
        // bindArguments stores the Visible flags into boolean LiveData fields such as
        // amountEnabled and confirmed.
        keyValuePairArr[4] = new kotlin.Pair<>("rcptImgListVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[5] = new kotlin.Pair<>("rcptAddress", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[6] = new kotlin.Pair<>("rcptDate", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[7] = new kotlin.Pair<>("rcptDateVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[8] = new kotlin.Pair<>("usedDate", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[9] = new kotlin.Pair<>("usedDateVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[10] = new kotlin.Pair<>("recieptAmount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[11] = new kotlin.Pair<>("pointAmount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[12] = new kotlin.Pair<>("rcptIssuer", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[13] = new kotlin.Pair<>("however", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[14] = new kotlin.Pair<>("evidenceImgList", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[15] = new kotlin.Pair<>("evidenceImgListVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[16] = new kotlin.Pair<>("usedCount", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[17] = new kotlin.Pair<>("usedCountVisible", ArgumentStore.ArgumentType.BOOLEAN);
        keyValuePairArr[18] = new kotlin.Pair<>("userList", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[19] = new kotlin.Pair<>("remarks", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[20] = new kotlin.Pair<>("status", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[21] = new kotlin.Pair<>("relationships", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[22] = new kotlin.Pair<>("rcptNotes", ArgumentStore.ArgumentType.STRING);
        keyValuePairArr[23] = new kotlin.Pair<>("imgEvidenceName", ArgumentStore.ArgumentType.STRING);
        fieldTypes = kotlin.collections.MapsKt.mapOf(keyValuePairArr);
    }

    // Formats a yyyyMMdd string with Japanese year/month/day suffixes; any other input is returned as is.
    public static final String formatDate(String date) {
        // A null date returns null. "12345678" becomes 1234, 56 and 78, each followed by its
        // suffix; the digits are not range-checked, so "12349999" is formatted too.
        Matcher match = null;
        String result = null;
        if (date != null) {
            // matches() needs the whole string to be exactly eight digits, so "1234567" or
            // "123456789" is returned unchanged. The pattern is compiled again on each call.
            Pattern pattern = Pattern.compile("(\\d{4})(\\d{2})(\\d{2})");
            Matcher matcher = pattern.matcher(date);
            if (matcher.matches()) {
                match = matcher;
            }
            if (match != null) {
                Matcher groups = match;
                if (groups != null) {
                    StringBuilder builder = new StringBuilder();
                    String year = groups.group(1);
                    // After a full match all three groups are non-null, so these checks do not
                    // fail.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(year);
                    builder.append(year).append('\u5e74');
                    String month = groups.group(2);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(month);
                    builder.append(month).append('\u6708');
                    String day = groups.group(3);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(day);
                    String formatted = builder.append(day).append('\u65e5').toString();
                    if (formatted != null) {
                        date = formatted;
                    }
                }
            }
            // Holds the formatted text when the pattern matched, and otherwise the input
            // unchanged.
            result = date;
        }
        return result;
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        // ArgumentStore reads the key types through this, and the same map is returned on each
        // call.
        return fieldTypes;
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        // Writes one value into the view for key; any key not handled below is ignored. For text
        // keys, data that is not a String passes null to setText.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Data must be non-null for every key, including keys that then ignore non-String values.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Any other fragment type throws ClassCastException. The binding must already exist or
        // checkNotNull throws, so call this only while the view is alive.
        ReceiptRegisterFragment receiptRegisterFragment = (ReceiptRegisterFragment) fragment;
        Object bindingObject = receiptRegisterFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingObject);
        PartsZallaVikApplyRegisterReceiptBinding binding = (PartsZallaVikApplyRegisterReceiptBinding) bindingObject;
        EditText editText;
        // Starts null on every call, and each case fills it only from String data.
        String str = null;
        switch (key) {
            case "usedDate": {
                // usedDate goes to titleLabel and rcptDate to amountLabel, both through
                // formatDate.
                TextView dateLabel = binding.titleLabel;
                if (data instanceof String) {
                    str = (String) data;
                }
                dateLabel.setText(formatDate(str));
                return;
            }
            case "recieptAmount":
                // The plain text keys map to inputOne through inputSeven: recieptAmount,
                // rcptAddress, however, rcptIssuer, usedCount, pointAmount and remarks, in that
                // order.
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
                // inputError sets the message on the error fragment hosted in fragmentTwo;
                // non-String data sets null.
                PartsShowErrorFragment partsShowErrorFragment = (PartsShowErrorFragment) app.ui.base.FragmentContainerViewsKt.getFragment(binding.fragmentTwo);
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
                // A missing or non-String file name leaves the views as they are.
                if (str == null) {
                    return;
                }
                // The bitmap callback is ReceiptBitmapSetter and the no-argument callback is
                // NoOpAction2, where evidenceImg passes ThumbnailBitmapClearer instead.
                receiptRegisterFragment.getBitmapFromFileName(str, new ReceiptBitmapSetter(binding), NoOpAction2.INSTANCE);
                try {
                    // Pauses the calling thread for 1 ms after requesting the load; an interrupt
                    // during the pause is rethrown unwrapped through sneakyThrow.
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
                // Expects Pair(Integer slot, String file name), and any other shape returns with
                // no change; Pair(2, name) loads into thumbnailThree.
                kotlin.Pair keyValuePair = data instanceof kotlin.Pair ? (kotlin.Pair) data : null;
                if (keyValuePair == null) {
                    return;
                }
                Object first = keyValuePair.getFirst();
                Integer num = first instanceof Integer ? (Integer) first : null;
                if (num == null) {
                    return;
                }
                int intValue = num.intValue();
                ThumbnailImageView[] thumbnailImageViewArr = {binding.thumbnailOne, binding.thumbnailTwo, binding.thumbnailThree, binding.thumbnailFour, binding.thumbnailFive};
                // Slots 0 to 4 map to thumbnailOne through thumbnailFive; a negative or larger
                // slot gives null and nothing happens.
                ThumbnailImageView thumbnailImageView = (ThumbnailImageView) kotlin.collections.ArraysKt.getOrNull(thumbnailImageViewArr, intValue);
                if (thumbnailImageView == null) {
                    return;
                }
                Object second = keyValuePair.getSecond();
                // A non-String second value passes a null file name through, and the clearer is
                // the no-argument callback for this slot.
                receiptRegisterFragment.getBitmapFromFileName(second instanceof String ? (String) second : null, new ThumbnailBitmapSetter(thumbnailImageView), new ThumbnailBitmapClearer(thumbnailImageView));
                try {
                    // The same 1 ms pause and unwrapped rethrow as in rcptImg.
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
            // Keys from fieldTypes with no view here, such as memberId, fall through without
            // effect.
            default:
                return;
        }
    }

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        // Copies each bundle value into the view model and attaches observers owned by the view
        // lifecycle; getViewLifecycleOwner throws if the view does not exist yet. Bundle keys and
        // view-model fields are paired only by the lines below, and their names differ: memberId
        // fills receiptNumber, for example.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Any other fragment or view model type throws ClassCastException.
        ReceiptRegisterFragment receiptRegisterFragment = (ReceiptRegisterFragment) fragment;
        PartsZallaVikApplyRegisterReceiptViewModel partsZallaVikApplyRegisterReceiptViewModel = (PartsZallaVikApplyRegisterReceiptViewModel) viewModel;
        // receiptDate gets no bundle value here; it only gets an observer.
        partsZallaVikApplyRegisterReceiptViewModel.getReceiptDate().observe(receiptRegisterFragment.getViewLifecycleOwner(), new InputErrorObserver(this, receiptRegisterFragment, 0));
        Object memberId = getFromBundle("memberId", bundle);
        // A value of the wrong type is stored as null rather than rejected, and the same holds for
        // every key below.
        partsZallaVikApplyRegisterReceiptViewModel.getReceiptNumber().setValue(memberId instanceof String ? (String) memberId : null);
        Object rcptNo = getFromBundle("rcptNo", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getStoreName().setValue(rcptNo instanceof String ? (String) rcptNo : null);
        MutableLiveData<String> amount = partsZallaVikApplyRegisterReceiptViewModel.getAmount();
        Object rcptImgList = getFromBundle("rcptImgList", bundle);
        String str = rcptImgList instanceof String ? (String) rcptImgList : null;
        boolean z = true;
        // z is true for a null or empty list, so z ^ true keeps str only when it has text.
        if (!(str == null || str.length() == 0)) {
            z = false;
        }
        str = z ^ true ? str : null;
        // Only the first line is kept: "a\nb" gives "a", and "\nb" gives an empty string because
        // the text before the first newline is empty.
        amount.setValue(str != null ? (String) java.util.Arrays.asList(str.split("\n", -1)).get(0) : null);
        // Attached after the value is set, so the observer receives the bundle value once it
        // becomes active.
        partsZallaVikApplyRegisterReceiptViewModel.getAmount().observe(receiptRegisterFragment.getViewLifecycleOwner(), new LifecycleDispatcher(this, receiptRegisterFragment, 0));
        Object rcptImgListVisible = getFromBundle("rcptImgListVisible", bundle);
        // A non-Boolean value sets null, not false.
        partsZallaVikApplyRegisterReceiptViewModel.getAmountEnabled().setValue(rcptImgListVisible instanceof Boolean ? (Boolean) rcptImgListVisible : null);
        Object rcptAddress = getFromBundle("rcptAddress", bundle);
        partsZallaVikApplyRegisterReceiptViewModel.getMemberName().setValue(rcptAddress instanceof String ? (String) rcptAddress : null);
        // InputErrorObserver is created three times, with indexes 0, 1 and 2, for receiptDate,
        // memberName and pointsUsed; the other observer classes are also told apart by an index.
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
        // Line i fills itemNames[i]: "a\n\nc" sets slots 0 and 2 and leaves slot 1 as it was, and
        // getOrNull drops lines past the end of the array.
        if (str2 != null) {
            int index = 0;
            // Split with limit -1 keeps trailing empty lines, so "a\n" yields two lines.
            for (Object obj : java.util.Arrays.asList(str2.split("\n", -1))) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String str3 = (String) obj;
                if (str3.length() > 0) {
                    MutableLiveData<String>[] itemNames = partsZallaVikApplyRegisterReceiptViewModel.getItemNames();
                    MutableLiveData<String> mutableLiveData = (MutableLiveData) kotlin.collections.ArraysKt.getOrNull(itemNames, index);
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(str3);
                    }
                }
                index = nextIndex;
            }
        }
        int i = 0;
        // Attaches one EvidenceImageObserver per slot, given its position, including slots the
        // bundle left unset.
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
        // userList, status, relationships, rcptNotes and imgEvidenceName are stored without
        // observers.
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
        // The cast is unchecked and erased, so the original exception is thrown unwrapped; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
