/*
 * Walks the app screen by screen and records layout faults instead of stopping at the first one.
 * show builds each started activity, lets its replies settle and checks its whole window. touch
 * sends a down and an up through the decor view, after asserting that the target lies fully on
 * screen. check recurses over the view tree, using taker to find which clickable a centre touch
 * would reach. All faults go into one static set, and the single test asserts at the end that the
 * set is empty, so one run reports every problem.
 */
package o2o.lhh.cn.sellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app on a phone of 360 x 740 dp, drawn natively, followed by touch from the launcher: login and its
 * links, the shop list, the three tabs of the main screen and every screen a tab opens. On each screen every
 * control and text has a size, lies on the screen (or in a list or scroll view) and takes the touch at its
 * centre; the steps of the walk are real touches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallPhoneTest {
    /**
     * Keeps insertion order and drops duplicates, so the same message seen on several screens is
     * listed once.
     */
    private static final java.util.Set<String> FAULTS = new java.util.LinkedHashSet<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesItsTouch() throws Exception {
        // A fresh install plus an already registered account lets the real login steps below
        // succeed against the backend.
        TestApp.newInstall();
        String phone = TestApp.newPhone();
        TestApp.register(phone, "123456");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = show(launch);
        // Follows each screen the launcher chain starts until one starts nothing; the last one
        // built is expected to be the login screen used below.
        while (shadowOf(login).peekNextStartedActivity() != null) {
            login = show(shadowOf(login).getNextStartedActivity());
        }
        // Each link must open a screen (show asserts this). That screen is finished at once so the
        // walk returns to login for the next link.
        for (int link : new int[]{R.id.tvRegister, R.id.tv_forget_pwd, R.id.tv_protocol, R.id.tvUser, R.id.tv_right_text}) {
            touch(login, login.findViewById(link));
            show(shadowOf(login).getNextStartedActivity()).finish();
        }
        ((EditText) login.findViewById(R.id.tv_user_name)).setText(phone);
        ((EditText) login.findViewById(R.id.tv_user_pwd)).setText("123456");
        // The checkbox is touched rather than set, so it too must be on screen and reachable.
        touch(login, login.findViewById(R.id.sign_up_cb));
        touch(login, login.findViewById(R.id.sign_in_button));
        TestApp.waitFor(login::isFinishing);
        Activity shops = show(shadowOf(login).getNextStartedActivity());
        TestApp.waitFor(() -> shops.findViewById(R.id.linearItem) != null);
        touch(shops, shops.findViewById(R.id.linearItem));
        TestApp.waitFor(shops::isFinishing);
        // Only after the shop list finishes is its queued start of MainActivity read and built.
        MainActivity main = (MainActivity) show(shadowOf(shops).getNextStartedActivity());
        TestApp.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 3);
        // After each tab touch, the last fragment whose view is shown is taken as that tab's page.
        for (int tab : new int[]{R.id.tab_management, R.id.tab_tuiguang, R.id.tab_order}) {
            touch(main, main.findViewById(tab));
            View page = null;
            for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().isShown()) {
                    page = f.getView();
                }
            }
            assertNotNull(page);
            // The whole window is checked with the tab's page showing, including the tab bar
            // itself.
            check("MainActivity", main.getWindow().getDecorView());
            // The control count is read afresh on each pass, so the loop bound follows the page as
            // it stands now.
            for (int i = 0; i < controls(page, new java.util.ArrayList<>()).size(); i++) {
                // the page is read again before each touch: a reply may have bound its rows anew
                touch(main, controls(page, new java.util.ArrayList<>()).get(i));
                // A screen the control opened is built, checked by show and finished, so the next
                // touch lands on MainActivity again.
                Intent opened = shadowOf(main).getNextStartedActivity();
                if (opened != null) {
                    show(opened).finish();
                }
                // getLatestDialog can return a dialog that was already dismissed, so only one that
                // is still showing is checked and closed.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    check("a dialog of MainActivity", dialog.getWindow().getDecorView());
                    dialog.dismiss();
                }
            }
        }
        // Comparing with the empty string makes the failure message list every fault, one per
        // line.
        assertEquals("", String.join("\n", FAULTS));
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // A null intent means the previous touch started nothing.
        assertNotNull("the touch opened no screen", intent);
        // The activity class is loaded by name from the intent, so any screen the app starts can
        // be built without being listed here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // settle waits for the app's network calls. idleFor then runs posts delayed up to one
        // second before the layout is checked.
        TestApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        check(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Touches the view's centre as a finger does, through the window. */
    private static void touch(Activity activity, View view) {
        View root = activity.getWindow().getDecorView();
        int[] at = place(view);
        // The view must lie wholly inside the decor view. At 360x740 dp and xhdpi (2x) the window
        // is 720x1480 px, so a 100 px wide view at x 650 fails the check.
        assertTrue(name(view) + " is on the screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        // For example, a view at (40, 200) sized 100x60 is touched at (90, 230).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root lets the ordinary interception and hit testing pick the
        // receiver, and the up comes 50 ms after the down at the same point.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Any request the tap started is answered before the next step reads the screen.
        TestApp.settle();
    }

    /**
     * Every shown control and text of the window has a size; outside lists and scroll views it lies inside the
     * window, and a touch at a control's centre reaches it (or a control inside it).
     */
    private static void check(String screen, View root) {
        // The root is both the window bound and the first view visited; nothing is inside a
        // scroller at the top.
        check(screen + ": ", root, root, false);
    }

    private static void check(String screen, View root, View view, boolean scrolls) {
        // An invisible or gone view is skipped together with all its children, and a WebView's
        // content is never examined.
        if (view.getVisibility() != View.VISIBLE || view instanceof android.webkit.WebView) {
            return;
        }
        // Only a TextView with non-empty text counts as text; empty labels are ignored.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.isClickable() || text) {
            fault(screen + name(view) + " has no size", view.getWidth() == 0 || view.getHeight() == 0);
            int[] at = place(view);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            // Inside a scrolling or paging container a child may lie beyond the window, so there
            // only its size and touch are checked.
            if (!scrolls) {
                fault(screen + name(view) + " lies outside the window", at[0] < 0 || at[1] < 0
                        || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight());
            }
            // A centre past the window's right or bottom edge gets no cover check, because no
            // touch can land there.
            if (view.isClickable() && x < root.getWidth() && y < root.getHeight()) {
                View taker = taker((ViewGroup) root, x, y);
                View v = taker;
                // Walks up from the taker. The control passes if the taker is the control or lies
                // inside it; running out of parents leaves v null, meaning something else takes
                // the touch.
                while (v != null && v != view) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                fault(screen + name(view) + " is covered by " + (taker == null ? "nothing that takes a touch" : name(taker)), v == null);
            }
        }
        if (view instanceof ViewGroup) {
            // Once any scrolling or paging container is entered, inner stays true for its whole
            // subtree.
            boolean inner = scrolls || view instanceof android.widget.ScrollView || view instanceof android.widget.AbsListView
                    || view instanceof android.widget.HorizontalScrollView || view instanceof android.support.v4.widget.NestedScrollView
                    || view instanceof android.support.v7.widget.RecyclerView || view instanceof android.support.v4.view.ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, root, ((ViewGroup) view).getChildAt(i), inner);
            }
        }
    }

    private static void fault(String what, boolean seen) {
        if (seen) {
            FAULTS.add(what);
        }
    }

    /** The view that a touch at (x, y) reaches, as ViewGroup hands touches on: the top-most clickable under it. */
    private static View taker(ViewGroup group, int x, int y) {
        // Children are tried from last to first because later children draw on top.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int[] at = place(child);
            // Bounds are half-open. A 100 px wide child at x 40 covers x 40 to 139, so x 140 skips
            // it.
            if (child.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                    || x >= at[0] + child.getWidth() || y >= at[1] + child.getHeight()) {
                continue;
            }
            // A clickable found deeper inside the child wins over the child itself.
            View inner = child instanceof ViewGroup ? taker((ViewGroup) child, x, y) : null;
            if (inner != null) {
                return inner;
            }
            // A child under the point that is neither clickable nor long-clickable does not stop
            // the search; siblings beneath it are still tried.
            if (child.isClickable() || child.isLongClickable()) {
                return child;
            }
        }
        return null;
    }

    /** The shown clickable views of a page, the outer one of nested ones. */
    private static java.util.List<View> controls(View view, java.util.List<View> out) {
        // A clickable view's children are not collected, so only the outer one of nested controls
        // is touched.
        if (view.isShown() && view.isClickable()) {
            out.add(view);
        } else if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static int[] place(View view) {
        int[] at = new int[2];
        // Coordinates are relative to the window, matching the decor view bounds used in touch and
        // check.
        view.getLocationInWindow(at);
        return at;
    }

    private static String name(View view) {
        // A view without an id is named by its class and text only.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
