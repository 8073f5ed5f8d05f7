/*
 * Acts on an item chosen in a dialog about one word, and the item index selects what happens to
 * that word. Index 0 deletes the word's row from the fragment's list and rebuilds the list
 * adapter. Index 1 launches the game and sends the word tagged with the game language, 2 copies
 * the word and shows an ad, 3 speaks it, and 4 opens an in-app Wiktionary page for it. The
 * Wiktionary view is guarded by the fragment's isWebLoaded flag and closed by a
 * CheckerClickListener with action 14, whose default branch clears that flag. Indexes above 4 do
 * nothing.
 */
package adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import app.callbacks.WiktionaryWebClient;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import kotlin.text.StringsKt;

import o7.f_2;

import provider.SwitchedProvider;

import x7.m_2;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Locale;

public final class CheckerDialogListener implements DialogInterface.OnClickListener {
    public final CheckerFragment fragment;
    /**
     * Index in the fragment's word list of the row the dialog belongs to; only item 0 uses it.
     */
    public final int position;
    /**
     * Holder whose value is cast to String and used as the word text by items 1 to 4.
     */
    public final m_2 word;

    public CheckerDialogListener(CheckerFragment fragment, int position, m_2 word) {
        this.fragment = fragment;
        this.position = position;
        this.word = word;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Anything thrown inside is caught and passed to rethrow, which throws the same object
        // again, so callers see the original exception and its type.
        try {
            SwitchedProvider provider = CheckerFragment.COMPANION;
            CheckerFragment checkerfragment = this.fragment;
            f_2.k("this$0", checkerfragment);
            m_2 wordHolder = this.word;
            f_2.k("$word", wordHolder);
            // The nested checks pick the item. Index 0 skips them all and reaches the removal at
            // the end, while 1 to 4 each return from their own block.
            if (i != 0) {
                SwitchedProvider checkerProvider = CheckerFragment.COMPANION;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i == 4) {
                                String wordText = (String) wordHolder.k;
                                checkerfragment.hideKeyboard(SwitchedProvider.getInputText());
                                // A second item 4 while the view is open only hides the keyboard
                                // and returns, so at most one lookup view is attached at a time.
                                if (!checkerfragment.isWebLoaded) {
                                    checkerfragment.isWebLoaded = true;
                                    LayoutInflater inflater = LayoutInflater.from(checkerfragment.requireContext());
                                    ViewGroup clCheckerAll = checkerfragment.getClCheckerAll();
                                    // Inflated without attaching, so that its title, web view and
                                    // close label can be stored in fragment fields before the view
                                    // is added to the root.
                                    View inflated = inflater.inflate(R.layout.wiktionary_view, clCheckerAll, false);
                                    f_2.j("from(this.requireContext\u2026w, cl_checker_all, false)", inflated);
                                    checkerfragment.wiktionaryView = inflated;
                                    View titleView = checkerfragment.getWiktionaryView().findViewById(R.id.lblWord);
                                    f_2.j("wiktionaryView.findViewById(R.id.lblWord)", titleView);
                                    checkerfragment.wiktionaryTitle = (TextView) titleView;
                                    View webViewView = checkerfragment.getWiktionaryView().findViewById(R.id.webView);
                                    f_2.j("wiktionaryView.findViewById(R.id.webView)", webViewView);
                                    checkerfragment.wiktionaryWebView = (WebView) webViewView;
                                    View crossView = checkerfragment.getWiktionaryView().findViewById(R.id.lblCross);
                                    f_2.j("wiktionaryView.findViewById(R.id.lblCross)", crossView);
                                    checkerfragment.wiktionaryCross = (TextView) crossView;
                                    checkerfragment.getClCheckerAll().addView(checkerfragment.getWiktionaryView());
                                    TextView crossLabel = checkerfragment.wiktionaryCross;
                                    if (crossLabel != null) {
                                        crossLabel.bringToFront();
                                        TextView crossButton = checkerfragment.wiktionaryCross;
                                        if (crossButton != null) {
                                            // CheckerClickListener has no case for 14, so its
                                            // default branch runs, removing this view and clearing
                                            // isWebLoaded.
                                            crossButton.setOnClickListener(new CheckerClickListener(checkerfragment, 14));
                                            checkerfragment.hideKeyboard(SwitchedProvider.getInputText());
                                            // The replacements strip the listed fragments from the
                                            // language code. Starting from the literal "en", none
                                            // of them match, so the code stays "en".
                                            String languageCode = StringsKt.replace(StringsKt.replace(StringsKt.replace("en", "nb_", "", false), "nn_", "", false), "-latin", "", false);
                                            StringBuilder urlBuilder = new StringBuilder("https://").append(languageCode).append(".wiktionary.org/wiki/");
                                            String lowerCase = wordText.toLowerCase(Locale.ROOT);
                                            f_2.j("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerCase);
                                            URLEncoder.encode(urlBuilder.append(lowerCase).toString(), "UTF-8");
                                            WebView webView = checkerfragment.wiktionaryWebView;
                                            if (webView != null) {
                                                // The client is set before loadUrl, so the first
                                                // page load already goes through it.
                                                webView.setWebViewClient(new WiktionaryWebClient(2));
                                                WebView loadingWebView = checkerfragment.wiktionaryWebView;
                                                if (loadingWebView != null) {
                                                    StringBuilder loadBuilder = new StringBuilder("https://").append(languageCode).append(".wiktionary.org/wiki/");
                                                    String loadLowerCase = wordText.toLowerCase(Locale.ROOT);
                                                    f_2.j("this as java.lang.String).toLowerCase(Locale.ROOT)", loadLowerCase);
                                                    // The address is Wiktionary's wiki path on the
                                                    // language subdomain plus the lowercased word. For
                                                    // "Apple" the path ends in "apple", and the title
                                                    // below shows "APPLE". Locale.ROOT keeps the case
                                                    // mapping independent of the device language.
                                                    loadingWebView.loadUrl(loadBuilder.append(loadLowerCase).toString());
                                                    TextView title = checkerfragment.wiktionaryTitle;
                                                    if (title != null) {
                                                        String upperCase = wordText.toUpperCase(Locale.ROOT);
                                                        f_2.j("this as java.lang.String).toUpperCase(Locale.ROOT)", upperCase);
                                                        title.setText(upperCase);
                                                        return;
                                                    }
                                                    f_2.P("wiktionaryTitle");
                                                    throw null;
                                                }
                                                f_2.P("wiktionaryWebView");
                                                throw null;
                                            }
                                            f_2.P("wiktionaryWebView");
                                            throw null;
                                        }
                                        f_2.P("wiktionaryCross");
                                        throw null;
                                    }
                                    f_2.P("wiktionaryCross");
                                    throw null;
                                }
                                return;
                            }
                            return;
                        }

                        MainActivity.Companion companion = MainActivity.COMPANION;
                        MainActivity.Companion.speakWord((String) wordHolder.k);
                        return;

                    }
                    String wordText = (String) wordHolder.k;
                    MainActivity.Companion companion = MainActivity.COMPANION;
                    // Item 2 copies the word first and then shows an ad.
                    MainActivity.Companion.copyToClipboard(wordText);
                    MainActivity.Companion.showInterstitialAd();
                    return;

                }
                MainActivity.Companion companion = MainActivity.COMPANION;
                MainActivity.Companion.launchGame();
                // Item 1 reads the game language preference, which defaults to an empty string,
                // and uppercases it. It then sends "LANG=word": a stored "en" and the word "cat"
                // give "EN=cat", and with nothing stored the message is "=cat".
                String language = String.valueOf(checkerProvider.getPreferences().getString(MainActivity.gameLangKey, "")).toUpperCase(Locale.ROOT);
                f_2.j("this as java.lang.String).toUpperCase(Locale.ROOT)", language);
                MainActivity.Companion.notifyWord(language + "=" + (String) wordHolder.k);
                return;

            }
            // Item 0 removes the entry at the stored position and sets a new adapter over the
            // remaining rows. The width conversion is the same one the clear action in
            // CheckerClickListener uses.
            checkerfragment.getWordList().remove(this.position);
            ListView listView = checkerfragment.getListView();
            Context context = checkerfragment.requireContext();
            Object[][] rows = (Object[][]) ((Collection) checkerfragment.getWordList()).toArray(new Object[0][]);
            listView.setAdapter(new ClueListAdapter(context, rows, checkerfragment.pxToDp(checkerfragment.getListView().getWidth())));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
