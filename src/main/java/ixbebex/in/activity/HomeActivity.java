/*
 * Runs the main screen: a side drawer whose rows either swap fragments into one container or open
 * other screens, while the content view shrinks and slides as the drawer opens. Navigation goes
 * through showFragment, which maps a position code to a title and to a fragment or an activity,
 * and then through replaceFragment, which commits the swap and records it in shownFragment.
 * Boolean flags mark which fragment is on screen, so a repeated tap does not rebuild it;
 * resetValues clears them all before one is set. The back handler and the header search click both
 * dereference shownFragment, so initUI loads a fragment on every path.
 */
package ixbebex.in.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import ixbebex.in.R;
import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityMainBinding;
import ixbebex.in.fragments.CalculatorFragment;
import ixbebex.in.fragments.CompanyFragment;
import ixbebex.in.fragments.Dashboard;
import ixbebex.in.fragments.GstFragment;
import ixbebex.in.utils.Utils;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener{

    private static FirebaseAnalytics firebaseAnalytics;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Scale the main content reaches when the drawer is fully open: at 0.7 it shrinks to 70% of
     * its size.
     */
    private float endScale = 0.7f;
    /**
     * At most one of these is true: the one for the fragment now in the container, which stops
     * showFragment from replacing a fragment with a new copy of itself.
     */
    private boolean isMyCompany=false,isGstr2A=false,isSearch=false,isCalculator=false,isDashboard=false;
    public static String GST_FARGMENT = "gstFragment";
    public static String COMPANY_FARGMENT = "companyFragment";
    public static String SEARCH_GRAGMENT = "searchFragment";
    public static String CALCULATOR_FRAGMENT = "calculatorFragment";
    public static String DASHBOARD = "dashboard";
    /**
     * Static, so the value set by showFragment for GSTR 2A stays in place for the header search
     * click to read.
     */
    public static String GST_TYPE = "0";// 0 for gst2a 1 for gstsearchhistory
    public static String GSTIN_SEARCH_NUMBER = "";

    /**
     * Last fragment handed to replaceFragment or changeFragment; it is set as soon as the
     * transaction is requested, before an asynchronous commit has run.
     */
    Fragment shownFragment;
    private ActivityMainBinding binding;
    /**
     * A single Dashboard instance is reused each time the user returns home, so the callback
     * registered through setInterface at the end of initUI stays attached.
     */
    Dashboard dashboard = new Dashboard();


    String months[] = {"Jul", "Feb", "Mar", "Apr", "May", "Jun", "Jan", "Aug", "Sep", "Oct", "Dec", "Nov"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();

    }

    @Override
    public void initUI() {

        // No toolbar is passed to the toggle; the drawer is opened and closed from the header nav
        // icon below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // A transparent scrim keeps the shrunken content fully visible beside the open drawer
        // instead of dimming it.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);



        final DrawerLayout.SimpleDrawerListener listener = new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
                // Scale the View based on current slide offset
                final float diffScaledOffset = slideOffset * (1 - endScale);
                // At offset 0 the scale is 1, and at offset 1 it equals endScale.
                final float offsetScale = 1 - diffScaledOffset;
                binding.homeAppBar.mainContent.setScaleX(offsetScale);
                binding.homeAppBar.mainContent.setScaleY(offsetScale);

                // Translate the View, accounting for the scaled width
                final float xOffset = drawerView.getWidth() * slideOffset;
                // Scaling keeps the view centred, so its left edge moves right by half the width
                // it loses; subtracting that pins the left edge to the drawer's right edge.
                // Example: drawer 300 px, content 1000 px, offset 0.5: diff 0.15, scale 0.85,
                // xOffset 150, xOffsetDiff 75, translation 75, and the scaled left edge lands at
                // 75 + 75 = 150.
                final float xOffsetDiff = binding.homeAppBar.mainContent.getWidth() * diffScaledOffset / 2;

                final float xTranslation = xOffset - xOffsetDiff;
                binding.homeAppBar.mainContent.setTranslationX(xTranslation);
            }

        };
        // Add the DrawerListener
        binding.drawerLayout.addDrawerListener(listener);


        // The header icon toggles the drawer on its START side.
        binding.homeAppBar.llHeader.ivNav.setOnClickListener(v->{
            if(binding.drawerLayout.isDrawerOpen(GravityCompat.START)){
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
            else{
                binding.drawerLayout.openDrawer(GravityCompat.START);

            }

        });


        // Each drawer row shows the nav icon, closes the drawer and routes through showFragment: 1
        // companies, 2 GSTR 2A, 4 the search web page, 3 the calculator.
        binding.navMenu.llCompany.setOnClickListener(v->{
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showFragment(1);

        });
        binding.navMenu.llGst.setOnClickListener(v->{
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showFragment(2);

        });

        binding.navMenu.llGstSearch.setOnClickListener(v->{
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showFragment(4);
        });
        binding.navMenu.llGstCalculator.setOnClickListener(v->{
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            showFragment(3);

        });

        binding.navMenu.llDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nav icon is hidden and the title is reset even when the dashboard is already
                // showing; only the fragment swap is skipped in that case.
                binding.homeAppBar.llHeader.ivNav.setVisibility(View.INVISIBLE);
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                binding.homeAppBar.llHeader.tvTitle.setText("Home");
                if(!isDashboard){
                    resetValues();
                    isDashboard = true;
                    replaceFragment(dashboard,DASHBOARD);
                }
            }
        });
        // The profile row passes code 0 and leaves the drawer open.
        binding.navMenu.userLayout.setOnClickListener(v->{
            showFragment(0);
        });
        binding.navMenu.llLogout.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setTitle("Are you sure you want to logout ? ");


            builder.setPositiveButton("Yes", (dialog, which) -> {
                // The login session is cleared and the user signed out of Firebase before the
                // activity moves to the sign-in screen.
                SessionLogin.clearLoginSession();
                FirebaseAuth.getInstance().signOut();
                SessionLogin.saveFirstTime(false);
                changeActivity(SignInActivity.class);

            });
            builder.setNegativeButton("No", (dialog, which) -> {
                dialog.dismiss();

            });
            builder.show();
        });
        binding.navMenu.textViewName.setText(SessionLogin.getUser().getName());
        // The profile picture is loaded only when the stored image string is non-empty; otherwise
        // the layout's default stays.
        if(!SessionLogin.getUser().getImage().isEmpty())
            Glide.with(this).load(SessionLogin.getUser().getImage()).into(binding.navMenu.ivProfile);



        binding.homeAppBar.llHeader.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // shownFragment is set only by replaceFragment/changeFragment. The same is assumed
                // in onBackPressed.
                if(shownFragment.getTag().equals(GST_FARGMENT)){
                    // Only the GSTR 2A fragment reacts to this click, and it passes isNew=true to
                    // the history screen.
                    if(GST_TYPE.equals("0")){
                        Intent intent = new Intent(getApplicationContext(),Gst2aHistory.class);
                        intent.putExtra("isNew",true);
                        startActivity(intent);
                    }
                    else{
                        Intent intent = new Intent(getApplicationContext(),GstSearchHistoryActivity.class);
                        startActivity(intent);
                    }
                }
                else if(shownFragment.getTag().equals(SEARCH_GRAGMENT)){

                }
            }
        });
        // Set before the first fragment is chosen, so the default branch of showFragment does not
        // load the dashboard; it is loaded once below.
        isDashboard = true;
        if(getIntent().getExtras()!=null){
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            // With extras but no "position", 5 reaches the default case. A position that loads no
            // fragment (none, 0, 4, or 2 while expired) leaves the dashboard in the container.
            showFragment(getIntent().getIntExtra("position",5));
            if(shownFragment==null)
                replaceFragment(dashboard, DASHBOARD);
        }
        else {
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.INVISIBLE);
            binding.homeAppBar.llHeader.tvTitle.setText("Home");
            replaceFragment(dashboard, DASHBOARD);
        }

        // Registered after the first dashboard commit; taps inside the dashboard reuse the
        // drawer's routing and make the nav icon visible.
        dashboard.setInterface(pos -> {
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.VISIBLE);
            showFragment(pos);
        });



    }

    /**
     * Codes: 0 opens the profile screen, 1 companies, 2 GSTR 2A, 3 calculator, 4 the GST search
     * web page, and any other value the dashboard. Codes 0 and 4 start activities and leave the
     * flags and shownFragment unchanged.
     */
    void showFragment(int pos) {

        // GSTR 2A is gated on the remaining subscription days: zero or fewer shows the expiry
        // dialog and returns with nothing swapped. The days string must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        if(pos==2&&Integer.parseInt(SessionLogin.getUserPojo().getResults().getExpiryInDays())<=0) {
            String expiryMsg;
            // A pro-user value that is present and not the exact string "false" counts as a paid
            // subscription; null or "false" is reported as a trial.
            if(SessionLogin.getUserPojo().getResults().getOutput().getProUser()!=null&&!SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false")) {
                expiryMsg = "Your subscription expired on " + Utils.convertDate(SessionLogin.getUserPojo().getResults().getOutput().getExpiryDate());
            }
            else{
                expiryMsg= "Your trial period expired on " +Utils.convertDate(SessionLogin.getUserPojo().getResults().getOutput().getExpiryDate());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
            builder.setMessage(expiryMsg);
            TextView myMsg = new TextView(getApplicationContext());
            myMsg.setText("  " + "Expired !");
            myMsg.setPadding(20, 30, 20, 30);
            myMsg.setTextSize(20);
            myMsg.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            myMsg.setTextColor(Color.WHITE);

            builder.setCustomTitle(myMsg);
            builder.setPositiveButton("Subscribe now",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Payment opens only when a GSTIN is on file; with a null or empty GSTIN the
                    // user goes to the profile update screen, flagged forSubscribe.
                    if(SessionLogin.getUserPojo().getResults().getOutput().getGstin()!=null&&!SessionLogin.getUserPojo().getResults().getOutput().getGstin().isEmpty()) {
                        startActivity(new Intent(getApplicationContext(), PaymentActivity.class));
                    }
                    else {
                        showToast("Please update your profile");
                        Intent intent = new Intent(getApplicationContext(), ProfileUpdateActivity.class);
                        intent.putExtra("forSubscribe", true);
                        startActivity(intent);
                    }

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

            return;
        }
        switch (pos){
            case 0:
                // The screen beneath the profile keeps its nav icon: hidden on the dashboard only.
                binding.homeAppBar.llHeader.ivNav.setVisibility(isDashboard ? View.INVISIBLE : View.VISIBLE);
                startActivity(new Intent(getApplicationContext(), ProfileActivity.class));   break;
            case 1:
                binding.homeAppBar.llHeader.tvTitle.setText("My Companies");
                if(!isMyCompany) {
                    resetValues();
                    isMyCompany = true;
                    replaceFragment(new CompanyFragment(),COMPANY_FARGMENT); }   break;
            case 2:
                binding.homeAppBar.llHeader.tvTitle.setText("GSTR 2A");
                // Set before the flag check, so the search click opens the GSTR 2A history even
                // when the fragment is already shown.
                GST_TYPE = "0";

                if(!isGstr2A) {
                    resetValues();
                    isGstr2A = true;
                    replaceFragment(new GstFragment(),GST_FARGMENT); }   break;
            case 3:
                binding.homeAppBar.llHeader.tvTitle.setText("GST Calculator");
            if(!isCalculator) {
                resetValues();
                isCalculator = true;
                replaceFragment(new CalculatorFragment(),CALCULATOR_FRAGMENT); }   break;
            // Only an activity is started here: the title, flags and shownFragment stay as they
            // were.
            case 4: startActivity(new Intent(getApplicationContext(), GstSeatchWebview.class));   break;
            // Codes outside 0 to 4 land here, including the 5 used in initUI when the intent has
            // no position.
            default: binding.homeAppBar.llHeader.ivNav.setVisibility(View.INVISIBLE);
                binding.homeAppBar.llHeader.tvTitle.setText("Home");
                if(!isDashboard){
                    resetValues();
                    isDashboard = true;
                    replaceFragment(dashboard,DASHBOARD);
                }
                break;
        }
    }
    /**
     * Clears every screen flag; each caller sets exactly one flag right after, before it replaces
     * the fragment.
     */
    private void resetValues(){
        isMyCompany=false;
        isGstr2A=false;
        isSearch=false;
        isCalculator=false;

        isDashboard=false;

    }
    /**
     * Only closes the drawer and reports the item as handled; no screen is chosen here.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces whatever is in the container and names the back-stack entry with the fragment's
     * toString(). The search icon in the header shows only for the GST and search tags.
     */
    private void replaceFragment(Fragment fr,String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fr,tag);
        fragmentTransaction.addToBackStack(fr.toString());
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
        // Assigned right after commit(), which runs later, so code reading shownFragment sees the
        // requested fragment before the transaction has executed.
        shownFragment = fr;
        if(tag.equals(GST_FARGMENT)||tag.equals(SEARCH_GRAGMENT)){
            binding.homeAppBar.llHeader.ivSearch1.setVisibility(View.VISIBLE);


        }
        else {
            binding.homeAppBar.llHeader.ivSearch1.setVisibility(View.INVISIBLE);


        }

    }
    /**
     * Unlike replaceFragment, this keeps earlier fragments attached: the current primary
     * navigation fragment is hidden, and a fragment already added under the tag is shown again
     * instead of newFragment. It toggles ivSearch with GONE, where replaceFragment toggles
     * ivSearch1 with INVISIBLE.
     */
    public void changeFragment(Fragment newFragment,String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The primary navigation fragment is the one this method marked last, so it is the one to
        // hide.
        Fragment currentFragment = fm.getPrimaryNavigationFragment();

        if (currentFragment != null) {
            ft.hide(currentFragment);

        }
        // Lookup by tag makes newFragment a fallback: it is added only when no fragment with that
        // tag exists yet.
        shownFragment = fm.findFragmentByTag(tag);
        if (shownFragment == null) {
            shownFragment = newFragment;
            ft.add(R.id.nav_host_fragment, shownFragment, tag);
        } else {
            ft.show(shownFragment);

        }
        if(shownFragment.getTag().equals(GST_FARGMENT)||shownFragment.getTag().equals(SEARCH_GRAGMENT)){
            binding.homeAppBar.llHeader.ivSearch.setVisibility(View.VISIBLE);


        }
        else {
            binding.homeAppBar.llHeader.ivSearch.setVisibility(View.GONE);

        }

        ft.setPrimaryNavigationFragment(shownFragment);
        ft.setReorderingAllowed(true);
        // Runs the transaction at once rather than queueing it, and does not throw if the
        // activity's state has already been saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {

        // From any screen other than the dashboard, back returns to the dashboard and resets the
        // header, rather than popping the entries replaceFragment adds to the back stack.
        if (!shownFragment.getTag().equals(DASHBOARD)) {
            resetValues();
            isDashboard  = true;
            binding.homeAppBar.llHeader.ivNav.setVisibility(View.INVISIBLE);
            binding.homeAppBar.llHeader.tvTitle.setText("Home");
            replaceFragment(dashboard,DASHBOARD);
        }
        else {

            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();

            // A second back press within 2000 ms finishes the activity; after that the flag clears
            // and the next press only shows the toast again.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
        }
    }
}
