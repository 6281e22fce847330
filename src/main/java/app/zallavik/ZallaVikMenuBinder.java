/*
 * Binds arguments for the menu search screen and fills its radio table one page at a time.
 * bindArguments copies three names into the view model, parses "menuListStr" into pages of
 * key/value pairs, starts a MenuPageObserver on the page LiveData and restores the selected index.
 * putDefault then receives a page's list under "menuPage", writes each pair into the matching
 * table row, and hides rows beyond the list's length. The fragment's binding must exist for both
 * methods, and they cast to ZallaVikMenuSearchFragment and PartsZallaVikMenuSearchViewModel.
 */
package app.zallavik;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel;
import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IntIterator;
import kotlin.Pair;
import app.databinding.ZallaVikMenuSearchBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ポイント照会具体情報選択タイプのアダプタ
 * @constructor バインダ生成
 */
public final class ZallaVikMenuBinder extends ArgumentStore {

    /**
     * Declares the keys and types the framework reads for this screen; "selectedIndex" is the only
     * INT entry.
     */
    public static final Map<String, ArgumentStore.ArgumentType> argumentTypes = kotlin.collections.MapsKt.mapOf(
            new Pair<>( "backResultKey", ArgumentStore.ArgumentType.STRING ),
            new Pair<>( "menuName1", ArgumentStore.ArgumentType.STRING ),
            new Pair<>( "menuName2", ArgumentStore.ArgumentType.STRING ),
            new Pair<>( "menuName3", ArgumentStore.ArgumentType.STRING ),
            new Pair<>( "menuListStr", ArgumentStore.ArgumentType.STRING ),
            new Pair<>( "selectedIndex", ArgumentType.INT )
    );
    /**
     * 引数の型定義を参照
     * @return 型定義
     */
    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return argumentTypes;
    }

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle args) {
        Intrinsics.checkNotNullParameter( fragment, "fragment" );
        Intrinsics.checkNotNullParameter( viewModel, "viewModel" );
        final ZallaVikMenuSearchFragment fragment2 = (ZallaVikMenuSearchFragment)fragment;
        final PartsZallaVikMenuSearchViewModel viewModel2 = (PartsZallaVikMenuSearchViewModel)viewModel;
        final Object bindingObj = fragment2.binding;
        Intrinsics.checkNotNull( bindingObj );
        final ZallaVikMenuSearchBinding binding = (ZallaVikMenuSearchBinding) bindingObj;
        // Each value goes through an instanceof check, so a missing Bundle, a missing key or a
        // non-String value all store null.
        final Object obj = args == null ? null : args.get( "menuName1" );
        viewModel2.fromLive.setValue( obj instanceof String ? (String)obj : null );
        final Object obj1 = args == null ? null : args.get( "menuName2" );
        viewModel2.toLive.setValue(obj1 instanceof String ? (String)obj1 : null );
        Object obj2 = args == null ? null : args.get( "menuName3" );
        viewModel2.facilityLive.setValue(obj2 instanceof String ? (String)obj2 : null );
        final Object obj3 = args == null ? null : args.get( "menuListStr" );
        final String str = obj3 instanceof String ? (String)obj3 : null;
        ArrayList menuGroups;
        if( str != null ) {
            // The limit of -1 keeps trailing empty strings, so a trailing newline yields an empty
            // last line, which the two-field check then drops.
            List<String> lines = java.util.Arrays.asList( str.split( "\n", -1 ) ); // リスト内コンテンツ1つ1つに分割
            ArrayList pairs = new ArrayList<>();
            for( String line : lines ) {
                List<String> list = java.util.Arrays.asList( line.split( "\t", -1 ) ); // 見出し，内容の取得
                Pair pair;
                // Only lines with exactly one tab are kept: "A\tB" becomes ("A", "B"), while "A"
                // or "A\tB\tC" are skipped. An empty menuListStr therefore gives an empty page
                // list, not null.
                if( list.size() == 2 ) {
                    String key = list.get( 0 );
                    String value = list.get( 1 );
                    pair = new Pair<>( key, value );
                } else {
                    pair = null;
                }
                if( pair == null ) {
                    continue;
                }
                pairs.add( pair );
            }
            Iterable indexed = CollectionsKt.withIndex( pairs );
            LinkedHashMap groups = new LinkedHashMap<>();
            Iterator iterator = indexed.iterator();
            while( iterator.hasNext() ) {
                Object element = iterator.next();
                // Indexes count only the kept pairs, so pages split every 20 valid lines; for
                // example, 45 pairs give page keys 0, 1 and 2 holding 20, 20 and 5 pairs.
                Integer pageNo = ((IndexedValue) element).getIndex() / 20; // 20件ごとにページ分割
                Object group = groups.get( pageNo );
                if( group == null ) {
                    group = new ArrayList<>();
                    groups.put( pageNo, group );
                }
                ((List) group).add( element );
            }
            // LinkedHashMap keeps the order in which pages were first added, and indexes rise, so
            // menuGroups comes out ordered by page number.
            menuGroups = new ArrayList<>( groups.size() );
            for( Map.Entry entry : (Set<Map.Entry>) groups.entrySet() ) {
                Iterable value = (Iterable) entry.getValue();
                // The Collection branch sizes the list exactly; the other branch falls back to a
                // capacity of 10.
                ArrayList page = new ArrayList<>( value instanceof java.util.Collection ? ((java.util.Collection) value).size() : 10 );
                for( IndexedValue indexedValue : (Iterable<IndexedValue>) value ) {
                    page.add( (Pair) indexedValue.getValue() );
                }
                menuGroups.add( page );
            }
        } else {
            menuGroups = null;
        }
        // menuGroups is null only when "menuListStr" is absent or not a String.
        viewModel2.setMenuGroups(menuGroups);
        // The observer is registered after setMenuGroups, so page changes read the groups just
        // set, and it stops with the fragment's view lifecycle.
        viewModel2.getPageLive().observe( fragment2.getViewLifecycleOwner(), new MenuPageObserver( this, fragment2, viewModel2, binding, fragment ) );
        Object obj4 = args == null ? null : args.get( "selectedIndex" );
        Integer num = (obj4 instanceof Integer) ? (Integer) obj4 : null;
        viewModel2.setSelectedIndex(num);
        // A negative or missing selectedIndex leaves countLive null, so -1 means no selection,
        // while 0 and above are taken as is.
        viewModel2.getCountLive().setValue( (num != null && num >= 0) ? num : null );
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        Intrinsics.checkNotNullParameter(fragment, "fragment"); Intrinsics.checkNotNullParameter(key, "key"); Intrinsics.checkNotNullParameter(data, "data");
        final ZallaVikMenuSearchFragment fragment2 = (ZallaVikMenuSearchFragment) fragment;
        final Object bindingObj = fragment2.binding;
        Intrinsics.checkNotNull( bindingObj );
        final ZallaVikMenuSearchBinding binding = (ZallaVikMenuSearchBinding) bindingObj;
        // Keys other than "menuPage" and data that is not a List are ignored, leaving the table as
        // it was.
        if( Intrinsics.areEqual( key, "menuPage" ) ) { // メニュー画面のページ内容
            final List<?> iterable = data instanceof List ? (List<?>) data : null;
            if( iterable != null ) {
                final Iterator<?> iterator = iterable.iterator();
                int i = 0;
                while( iterator.hasNext() ) {
                    final Object item = iterator.next();
                    final int i2 = i + 1; // コンテンツ番号カウント
                    // Guards against the index wrapping past Integer.MAX_VALUE; throwIndexOverflow
                    // throws, so the following throw is never reached.
                    if( i < 0 ) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Non-Pair items still take up an index, so their row is left as it was,
                    // neither filled nor hidden.
                    final Pair<?, ?> keyValuePair = item instanceof Pair ? (Pair<?, ?>)item : null;
                    if( keyValuePair != null ) { // コンテンツがペアであれば
                        // getOrNull returns null when the list has more items than table rows, so
                        // extra items are skipped without error.
                        final TableRadioRow tableRadioRow = ArraysKt.getOrNull( fragment2.getTableRows(), i );
                        if( tableRadioRow != null ) { // 対応する行があれば
                            tableRadioRow.setVisibility( View.VISIBLE );
                            final String str = String.valueOf( keyValuePair.getFirst() );
                            final String str2 = String.valueOf( keyValuePair.getSecond() );
                            tableRadioRow.setTextHeader( str );
                            tableRadioRow.setTextContent( str2 );
                            // Top and bottom mark the first and last list positions; a single-item
                            // list sets both on row 0.
                            tableRadioRow.setTop( i == 0 ); // リストの最初であればTrue
                            tableRadioRow.setBottom( i == CollectionsKt.getLastIndex(iterable) ); //リストの最後あればTrue
                            // Every filled row starts unchecked; the new page shows no selection
                            // until a row is checked again.
                            tableRadioRow.setChecked( false );
                        }
                    }
                    i = i2;
                }
                // 表示されていない行は非表示化
                Iterator<Integer> it = RangesKt.until( iterable.size(), fragment2.getTableRows().length ).iterator();
                // Hides rows from the list size up to the table length; for example, 5 items in a
                // 20-row table hide rows 5 to 19, and an empty list hides them all.
                while( it.hasNext() ) {
                    // The cast to TableRadioRow throws if any element of the row array is another
                    // type.
                    FrameLayout frameLayout = (TableRadioRow) ArraysKt.getOrNull( fragment2.getTableRows(), ((IntIterator) it).nextInt() );
                    if( frameLayout != null ) {
                        frameLayout.setVisibility( View.GONE );
                    }
                }
            }
        }
    }
}
