/*
 * Shows one event passed in through Intent extras: a poster image or, lacking one, the event name
 * sized to its length, a description, an expandable list of FAQs, and a proceed button that opens
 * a web page in a Custom Tab. onCreate binds the views with ButterKnife, then getData fills the
 * fields from the extras and the saved preferences, and only after that do setupToolbar and init
 * read those fields, so that order must hold. The proceed URL is either built from the saved user
 * details plus the event, form and entity ids, or taken as is from the image_url extra.
 */
package com.alvolia.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.alvolia.R;
import com.alvolia.adapters.FAQAdapter;
import com.alvolia.animation.AnimatedExpandableListView;
import com.alvolia.config.App;
import com.alvolia.models.FAQ;
import com.alvolia.widget.CustomTextViewBold;
import com.alvolia.widget.CustomTextViewMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SelectEventActivity extends AppCompatActivity {
    @BindView(R.id.dx_proceed)
    LoadingButton dx_proceed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_logo)
    ImageView iv_toolbar_logo;
    @BindView(R.id.iv_event_image)
    ImageView iv_event_image;
    @BindView(R.id.tv_toolbar_name)
    CustomTextViewBold tv_toolbar_name;
    @BindView(R.id.tv_description)
    CustomTextViewMedium tv_description;
    @BindView(R.id.tv_event_name)
    CustomTextViewMedium tv_event_name;
    @BindView(R.id.tv_faq)
    CustomTextViewMedium tv_faq;
    @BindView(R.id.rv_faqs)
    AnimatedExpandableListView rv_faqs;
    @BindView(R.id.view_detail)
    RelativeLayout view_detail;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private static final String TAG = SelectEventActivity.class.getName();
    public SelectEventActivity activity;
    private String userId, userType, userEmail, userMobile, token, userName;
    private FAQAdapter faqAdapter;
    public ArrayList<FAQ> faqArrayList = new ArrayList<>();
    /**
     * Maps each FAQ question to its answer list; a LinkedHashMap keeps insertion order, so the
     * question list taken from its keys follows the order of faqArrayList.
     */
    private HashMap<String, ArrayList<String>> faqList = new LinkedHashMap<>();
    private int position;
    /**
     * browserUrl is set only in setData and stays null when the proceed button is hidden.
     */
    private String faqQuestionTitle, faq_name, faq_description, faq_poster, image_url, eventId, formId, entityId, browserUrl;
    private ArrayList<String> faqQuestionList = new ArrayList<>();
    private ArrayList<String> faqAnswerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event);
        activity = this;
        ButterKnife.bind(this);
        getData();
        setupToolbar();
        init();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The action bar title is hidden because the event name is shown in tv_toolbar_name
        // instead; the home arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv_toolbar_name.setText(faq_name);
    }

    private void getData() {
        userId = App.getAppPreference().getSavedString("_id", "");
        userType = App.getAppPreference().getSavedString("userType", "");
        userEmail = App.getAppPreference().getSavedString("email", "");
        userName = App.getAppPreference().getSavedString("userName", "");
        userMobile = App.getAppPreference().getSavedString("phone", "");
        token = App.getAppPreference().getSavedString("authorization_token", "");
        eventId = getIntent().getStringExtra("event_id");
        formId = getIntent().getStringExtra("form_id");
        entityId = getIntent().getStringExtra("entity_id");
        // The cast assumes the extra is an ArrayList of FAQ; when the extra is absent the field
        // becomes null, which hides the FAQ section in setData and skips setExpandableList.
        faqArrayList = (ArrayList<FAQ>) getIntent().getSerializableExtra("faqArrayList");
        faq_name = getIntent().getStringExtra("name");
        faq_description = getIntent().getStringExtra("description");
        faq_poster = getIntent().getStringExtra("poster");
        // The position extra arrives as a string and must hold a decimal integer; a missing or
        // non-numeric value makes parseInt throw and onCreate fails.
        position = Integer.parseInt(getIntent().getStringExtra("position"));
        image_url = getIntent().getStringExtra("image_url");
    }

    private void init() {
        // Stores two flag strings in the shared preferences before the content is filled in.
        App.getAppPreference().saveString("receipt_feedback", "false");
        App.getAppPreference().saveString("is_highlighted", "true");
        setData();
        setExpandableList();
    }

    private void setData() {
        view_detail.setVisibility(View.VISIBLE);
        if (faq_poster != null) {
            // Spaces in the poster URL are encoded as %20 so Picasso gets a valid URL; the same
            // color serves as placeholder while loading and as the fallback on error.
            Picasso.get().load(faq_poster.replace(" ", "%20")).error(R.color.colorFacebook)
                    .placeholder(R.color.colorFacebook).into(iv_event_image);
        } else {
            // Without a poster the event name is drawn as text instead; with a poster
            // tv_event_name is left unset.
            setEventNameWithSize();
        }
        // The description extra must not be null here; an empty string hides the view rather than
        // leaving a blank gap.
        if (!faq_description.equalsIgnoreCase("")) {
            tv_description.setText(faq_description);
        } else {
            tv_description.setVisibility(View.GONE);
        }
        if (faqArrayList != null) {
            tv_faq.setVisibility(View.VISIBLE);
            rv_faqs.setVisibility(View.VISIBLE);
        } else {
            tv_faq.setVisibility(View.GONE);
            rv_faqs.setVisibility(View.GONE);
        }
        // image_url chooses the target: the literal text "image_url" means build the redirect URL
        // from the saved user details and ids, each passed through Uri.encode so spaces, @ or & in
        // them cannot break the query; any other non-empty value is opened as given; an empty
        // value hides the button.
        if (image_url.equalsIgnoreCase("image_url")) {
            dx_proceed.setVisibility(View.VISIBLE);
            browserUrl = "https://events.example/#!/appEventRedirect?userEmail=" + Uri.encode(userEmail) + "&userPhone=" + Uri.encode(userMobile) + "&userId=" + Uri.encode(userId)
                    + "&name=" + Uri.encode(userName) + "&userType=" + Uri.encode(userType) + "&token=" + Uri.encode(token) + "&entityId=" + Uri.encode(entityId) + "&eventId=" + Uri.encode(eventId) + "&formId=" + Uri.encode(formId);
        } else if (!image_url.equalsIgnoreCase("") && !image_url.equalsIgnoreCase("image_url")) {
            dx_proceed.setVisibility(View.VISIBLE);
            browserUrl = image_url;
        } else {
            dx_proceed.setVisibility(View.GONE);
        }

    }

    private void setEventNameWithSize() {
        // Text size steps down as the name grows: a 10-character name gets 30, a 20-character name
        // 25 and a 30-character name 20; exactly 25 characters still gets 25.
        int len = faq_name.length();
        if (len > 25) {
            tv_event_name.setText(faq_name);
            tv_event_name.setTextSize(20);
        } else if (len > 15 && len <= 25) {
            tv_event_name.setText(faq_name);
            tv_event_name.setTextSize(25);
        } else {
            tv_event_name.setText(faq_name);
            tv_event_name.setTextSize(30);
        }
    }

    private void setExpandableList() {
        String checkMark = getString(R.string.text_with_bullet);
        if (faqArrayList != null) {
            for (int i = 0; i < faqArrayList.size(); i++) {
                faqAnswerList = new ArrayList<>();
                String ques = faqArrayList.get(i).getQuestion();
                // Each answer becomes a one-item child list prefixed with the bullet string and a
                // space.
                faqAnswerList.add(checkMark + " " + faqArrayList.get(i).getAnswer());
                // A repeated question replaces the earlier entry, so it appears once with the last
                // answer seen.
                faqList.put(ques, faqAnswerList);
            }
            // Keys are copied after the loop so the adapter's group list matches the map's order;
            // adapter and listeners are set only when there are FAQs.
            faqQuestionList = new ArrayList<>(faqList.keySet());
            setFaqAdapter();
            setListeners();
        }
    }

    private void setFaqAdapter() {
        faqAdapter = new FAQAdapter(getApplicationContext(), faqQuestionList, faqList);
        rv_faqs.setAdapter(faqAdapter);
    }

    private void setListeners() {
        // Scrolls the page back to the top once the list is filled.
        scrollView.smoothScrollTo(0, 0);
        rv_faqs.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (rv_faqs.isGroupExpanded(groupPosition)) {
                    rv_faqs.collapseGroupWithAnimation(groupPosition);
                } else {
                    rv_faqs.expandGroupWithAnimation(groupPosition);
                }
                // Returning true consumes the click so only the animated expand or collapse runs,
                // not the list's default toggle.
                return true;
            }
        });
        rv_faqs.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // keep only one group open at a time
                if (groupPosition != previousGroup)
                    rv_faqs.collapseGroup(previousGroup);
                // Remembers the open group so the next expansion can collapse it.
                previousGroup = groupPosition;
            }
        });
        rv_faqs.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                Log.i("", "onGroupCollapse: ");
            }
        });
        rv_faqs.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // Returning false leaves child clicks to the list's default handling.
                return false;
            }
        });
    }

    /**
     * Index of the last expanded group, starting at -1 before any group has opened.
     */
    int previousGroup = -1;

    @OnClick(R.id.dx_proceed)
    public void onClickSearchInstitute() {
        // Opens browserUrl in a Custom Tab; the button is visible only when setData assigned that
        // URL.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(this, Uri.parse(browserUrl));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onRestart: ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home arrow enabled in setupToolbar closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
