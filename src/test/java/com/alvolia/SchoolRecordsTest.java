/*
 * Robolectric tests for the school diary screens, the shared details screen, its video and
 * attachment actions, and the report card path from assessments through terms to marks. Most tests
 * first open Meera's school home through SchoolHomeTest, then start one list screen and follow its
 * first item into DetailsActivity. Tests that edit diary items on the server put the old values
 * back in finally blocks, so the shared data stays as other tests expect. The last test checks
 * that results loaded for one student do not carry over to the next.
 */
package com.alvolia;

import static com.alvolia.Screens.click;
import static com.alvolia.Screens.dialogText;
import static com.alvolia.Screens.row;
import static com.alvolia.Screens.start;
import static com.alvolia.Screens.started;
import static com.alvolia.Screens.texts;
import static com.alvolia.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.config.App;
import com.alvolia.models.Assessments;
import com.alvolia.ui.activities.AssessmentActivity;
import com.alvolia.ui.activities.CircularActivity;
import com.alvolia.ui.activities.DateSheetActivity;
import com.alvolia.ui.activities.DetailsActivity;
import com.alvolia.ui.activities.ELearningActivity;
import com.alvolia.ui.activities.HomeworkActivity;
import com.alvolia.ui.activities.MarksSheetActivity;
import com.alvolia.ui.activities.NoticeActivity;
import com.alvolia.ui.activities.SelectedTermActivity;
import com.alvolia.ui.activities.SyllabusActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

/** The school diary, e-learning, downloads, report cards, assessment terms and marks. */
@RunWith(AppTestRunner.class)
public class SchoolRecordsTest {

    /** The list of a diary screen, once loaded, with its first item opened. */
    private static DetailsActivity openFirst(Class<? extends Activity> screen, int listId) {
        Activity list = start(screen);
        RecyclerView items = list.findViewById(listId);
        waitUntil(() -> items.getAdapter() != null);
        // Exactly one item of each diary type is expected for this class.
        assertEquals(1, items.getAdapter().getItemCount());
        View first = row(items, 0);
        // Row layouts differ between screens. The clickable container is llCircular when the row
        // has one, otherwise llNotice, and otherwise llHomework.
        first.findViewById(first.findViewById(R.id.llCircular) != null ? R.id.llCircular
                : first.findViewById(R.id.llNotice) != null ? R.id.llNotice : R.id.llHomework).performClick();
        // The details screen is built from the intent that the row click started, so it receives
        // the item's extras.
        return start(DetailsActivity.class, started(DetailsActivity.class));
    }

    /** The stand-in school's diary item of this type. */
    private static JsonObject diary(String type) {
        for (JsonElement item : Screens.server().data.getAsJsonObject("scholar").getAsJsonArray("diary")) {
            // The first item of the type is returned, so copies appended later never hide the
            // seeded item. An unknown type throws.
            if (item.getAsJsonObject().get("notificationType").getAsString().equals(type)) return item.getAsJsonObject();
        }
        throw new IllegalArgumentException(type);
    }

    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void eachDiaryListShowsItsItemsForTheClass() {
        SchoolHomeTest.schoolHomeOfMeera();
        assertTrue(shown(openFirst(CircularActivity.class, R.id.rvCircular)).contains("School stays closed from 24 to 31 December."));
        assertTrue(shown(openFirst(NoticeActivity.class, R.id.rvNotice)).contains("Meeting on Saturday at 10 am."));
        // The date sheet, syllabus, homework and e-learning screens reuse the rvCircular list id.
        assertTrue(shown(openFirst(DateSheetActivity.class, R.id.rvCircular)).contains("Exams start on 5 February."));
        assertTrue(shown(openFirst(SyllabusActivity.class, R.id.rvCircular)).contains("Chapters 1 to 6."));
        String homework = shown(openFirst(HomeworkActivity.class, R.id.rvCircular));
        assertTrue(homework, homework.contains("Write 200 words.") && homework.contains("English")
                && homework.contains("2026-12-18"));
    }

    @Test
    public void aLongDiaryListOpensOnItsFirstItem() {
        SchoolHomeTest.schoolHomeOfMeera();
        JsonArray all = Screens.server().data.getAsJsonObject("scholar").getAsJsonArray("diary");
        // The seeded count is remembered so the finally block removes exactly the appended copies.
        int seeded = all.size();
        for (int i = 0; i < 12; i++) {
            // Twelve copies of each type give 13 items per list, more than fit the short height
            // used below.
            for (String type : new String[] {"circular", "notice", "dateSheet"}) all.add(diary(type).deepCopy());
        }
        try {
            for (Class<? extends Activity> screen : java.util.Arrays.asList(CircularActivity.class, NoticeActivity.class, DateSheetActivity.class)) {
                Activity list = start(screen);
                RecyclerView items = list.findViewById(screen == NoticeActivity.class ? R.id.rvNotice : R.id.rvCircular);
                waitUntil(() -> items.getAdapter() != null);
                // A 400-pixel height makes the list shorter than its content, so position 0 is
                // only visible if the list has not scrolled away from its start.
                items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
                items.layout(0, 0, 1080, 400);
                assertEquals(screen.getSimpleName(), 0, ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition());
            }
        } finally {
            while (all.size() > seeded) all.remove(all.size() - 1);
        }
    }

    @Test
    public void eLearningHandsItsVideoToTheSystem() {
        SchoolHomeTest.schoolHomeOfMeera();
        DetailsActivity video = openFirst(ELearningActivity.class, R.id.rvCircular);
        click(video, R.id.rlYoutube);
        // The watch link's v parameter, abc123, becomes the data of a vnd.youtube intent handed to
        // the system.
        assertEquals("vnd.youtube:abc123", Screens.lastStarted().getDataString());
        // A youtu.be short link must give its path, xyz789, as the video id in the same way.
        diary("eLearning").addProperty("redirectUrl", "https://youtu.be/xyz789");
        try {
            DetailsActivity shortLink = openFirst(ELearningActivity.class, R.id.rvCircular);
            click(shortLink, R.id.rlYoutube);
            assertEquals("vnd.youtube:xyz789", Screens.lastStarted().getDataString());
        } finally {
            // The original watch link is restored so later tests see the seeded item.
            diary("eLearning").addProperty("redirectUrl", "https://www.youtube.com/watch?v=abc123");
        }
    }

    @Test
    public void anItemWithoutAVideoShowsNoVideoRow() {
        SchoolHomeTest.schoolHomeOfMeera();
        DetailsActivity circular = openFirst(CircularActivity.class, R.id.rvCircular);
        // The seeded circular has no video, so its video row is removed from the layout.
        assertEquals(View.GONE, circular.findViewById(R.id.rlYoutube).getVisibility());
    }

    @Test
    public void anAttachmentIsHandedToTheDownloadManager() {
        SchoolHomeTest.schoolHomeOfMeera();
        DetailsActivity circular = openFirst(CircularActivity.class, R.id.rvCircular);
        click(circular, R.id.rlAttachment);
        DownloadManager downloads = (DownloadManager) App.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // One click queues exactly one download request, for the circular's file1.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://school.example/files/winter.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        diary("circular").addProperty("file1", "https://school.example/files/map.png");
        try {
            // Index 1 below is this second request of the test, made after the file was changed to
            // a png.
            click(openFirst(CircularActivity.class, R.id.rvCircular), R.id.rlAttachment);
        } finally {
            diary("circular").addProperty("file1", "https://school.example/files/winter.pdf");
        }
        String title = shadowOf(shadowOf(downloads).getRequest(1)).getTitle().toString();
        // The request title keeps the file's extension.
        assertTrue(title, title.matches(".+\\.png"));
    }

    @Test
    public void reportCardsTermsAndMarks() {
        SchoolHomeTest.schoolHomeOfMeera();
        AssessmentActivity reports = start(AssessmentActivity.class);
        RecyclerView cards = reports.findViewById(R.id.rvAssessment);
        assertTrue(texts(row(cards, 0)).contains("Term 1"));
        row(cards, 0).findViewById(R.id.rlTerms).performClick();
        Intent toCard = started(DetailsActivity.class);
        // The report card's PDF travels to the details screen as the attachment extra.
        assertEquals("https://school.example/reports/R200-term1.pdf", toCard.getStringExtra("attachment"));
        DetailsActivity card = start(DetailsActivity.class, toCard);
        // The details screen shows no submission date when opened for a report card.
        assertTrue(!shown(card).contains("Submission Date"));
        RecyclerView terms = card.findViewById(R.id.rvChooseTerm);
        waitUntil(() -> terms.getAdapter() != null);
        row(terms, 0).findViewById(R.id.llTerm).performClick();
        Intent toTerm = started(SelectedTermActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<Assessments> declared = (ArrayList<Assessments>) toTerm.getSerializableExtra("AssessmentList");
        assertEquals(2, declared.size());
        assertEquals("Art", declared.get(1).getDisplayName());
        SelectedTermActivity term = start(SelectedTermActivity.class, toTerm);
        RecyclerView tests = term.findViewById(R.id.rvSelectedTerms);
        // The term screen's list is still alive while the marks screens are built, so its rows can
        // be clicked one after another.
        row(tests, 0).findViewById(R.id.rlTerms).performClick();
        MarksSheetActivity marks = start(MarksSheetActivity.class, started(MarksSheetActivity.class));
        RecyclerView subjects = marks.findViewById(R.id.rvSubjectList);
        waitUntil(() -> subjects.getAdapter() != null);
        // The first assessment shows numeric marks as scored over maximum.
        assertEquals("45/100", ((TextView) row(subjects, 0).findViewById(R.id.tvMarks)).getText().toString());
        row(tests, 1).findViewById(R.id.rlTerms).performClick();
        MarksSheetActivity grades = start(MarksSheetActivity.class, started(MarksSheetActivity.class));
        RecyclerView art = grades.findViewById(R.id.rvSubjectList);
        waitUntil(() -> art.getAdapter() != null);
        // The second assessment, Art, shows a grade instead of marks.
        assertEquals("A", ((TextView) row(art, 0).findViewById(R.id.tvMarks)).getText().toString());
    }

    @Test
    public void aStudentWithoutResultsSeesNoneAfterOneWithResults() {
        // Both students belong to entity p2: R200 has dues and results, and R201 has neither.
        Screens.newUser("erp", "p2", "R200", "p2", "R201");
        SchoolHomeTest.openSchoolStudent(0);
        // The dues dialog for R200 confirms that the first student was selected.
        waitUntil(() -> dialogText().contains("Rs. 8000"));
        assertTrue(shown(start(AssessmentActivity.class)).contains("Term 1"));
        SchoolHomeTest.openSchoolStudent(1);
        // Waiting for the home to start confirms that R201 was selected before assessments load
        // again.
        waitUntil(() -> Screens.startedScreen(com.alvolia.ui.activities.ScholarMainActivity.class));
        assertTrue(shown(start(AssessmentActivity.class)).contains("No Assessment Found"));
    }
}
