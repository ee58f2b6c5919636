/*
 * Shows the Drive-sync help page. The HTML text comes from the synchelp string resource and is
 * rendered into an HtmlTextView under a toolbar with an up arrow. The only menu action handled is
 * the up arrow, which behaves like the back button.
 */
package com.talvitor.carlogbook.syncdrivenew;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvitor.carlogbook.R;

import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SyncHelpActivity extends AppCompatActivity {

    private ActionBar actionBar;
    private Toolbar toolbar;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synchelp);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // Enables the up arrow whose android.R.id.home click is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(getString(R.string.help_read_me));


        HtmlTextView textView = (HtmlTextView) findViewById(R.id.tv_impressum);
        // HtmlResImageGetter resolves img tags in the help HTML against drawable resources, so
        // images can be embedded in the string.
        textView.setHtml(getResources().getString(R.string.synchelp), new HtmlResImageGetter(textView));
    }


    /**
     * A static helper that picks the fromHtml overload by API level. From Android 7.0 it passes
     * FROM_HTML_MODE_LEGACY explicitly; older versions only have the one-argument form.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Keeps a reference to the inflated menu for later use by the activity.
        menu=menu1;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_newsactivity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }

        // After the home item triggers back navigation, the event still goes to the superclass,
        // and its return value is passed on.
        return super.onOptionsItemSelected(menuItem);
    }
}
