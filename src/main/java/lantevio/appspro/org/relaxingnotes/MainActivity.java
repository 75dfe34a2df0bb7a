/*
 * Shows a list of fifteen relaxing-music entries, each with an icon, title and year, under a
 * banner ad, and opens a video screen for the tapped entry. onCreate fills myCars and wraps it in
 * MyListAdapter. A tap turns the row position into a video id through VideoSetter, sends it as the
 * "video_id" extra to the activity matching the ".ShowVideo" action, then calls onClick to load an
 * interstitial ad. Row order in populateCarList and id order in VideoSetter must stay aligned,
 * because the position is the only link between them.
 */
package lantevio.appspro.org.relaxingnotes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ListView list;
    /**
     * The adapter and getView both read this list. Index i is row i on screen and also index i of
     * VideoSetter's ids.
     */
    private List<myClass> myCars = new ArrayList<>();
    int request_code ;
    Bundle extras;
    /**
     * Holds the last selected video id between the setVideo and getVideo calls in the click
     * handler.
     */
    public VideoSetter vs=new VideoSetter();
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        request_code = 1;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The list is filled before the adapter is built over it, so the ListView shows all
        // fifteen rows from the start.
        populateCarList();
        populateListView();


        list = findViewById(R.id.carslistView);
        // Creamos el objeto AdView.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout linearLayout = findViewById(R.id.advertisement);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner goes into R.id.advertisement, which must be a LinearLayout in activity_main
        // or the assignment above fails.
        linearLayout.addView(adView);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View viewClicked, final int position, long id) {

                                // The row position indexes VideoSetter's ids directly, so tapping
                                // the fourth row (position 3) sends the fourth id. A row added
                                // without a matching id would make setVideo throw
                                // ArrayIndexOutOfBoundsException.
                                vs.setVideo(position);
                                // This is an implicit intent matched by action name. Some activity
                                // must declare this action in its intent filter, or
                                // startActivityForResult throws ActivityNotFoundException.
                                Intent i = new Intent(".ShowVideo");
                                extras = new Bundle();
                                extras.putString("video_id", vs.getVideo());
                                i.putExtras(extras);
                                startActivityForResult(i, request_code);
                                // also load and show an interstitial ad
                                onClick(list);

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean val=true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_salir) {
            finish();
        }
        // This check still runs after finish(). For the quit item it fails, so the else branch
        // calls the superclass and returns its result. Only the rate item returns true without the
        // superclass call.
        if(id==R.id.valorar) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Valora");
            alertDialog.setMessage("Te comentario es muy importante para mi, por favor VALORA...Te comentario es muy importante para mi, por favor VALORA or leave a comment to improve this aplicación...o deja un comentario para poder mejorar esta alicación You'll only take a few minutes. Thanks for your help...Solo te va a tomar unos pocos minutos. Gracias por tu ayuda!");
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton("RATE",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                // Opens the store page for this app's own package. If no app can
                                // handle the URL, the exception is swallowed and the tap does
                                // nothing.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

                            } catch (android.content.ActivityNotFoundException anfe) {
                            }
                        }

                    });
            alertDialog.show();
        }else{
            if(id==R.id.action_about) {
                AlertDialog.Builder a =new AlertDialog.Builder(this);
                // The dialog is not cancelable, so Back and outside taps leave it open; only
                // Accept closes it.
                a.setMessage("Disfruta de las mejores melodías de relajación que ofrece la naturaleza y los intrumentos clásicos.")
                        .setCancelable(false)
                        .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                a.create();
                a.setTitle("About");
                a.show();
            }
            // Reached for every item except rate, including about and quit.
            val = super.onOptionsItemSelected(item);
        }
        return val;
    }

    private void populateCarList() {

        // The order here sets the row order and must match the order of ids in VideoSetter. Every
        // entry shows 2016 as its year.
        myCars.add(new myClass("La musica mas bella", 2016, R.drawable.img));
        myCars.add(new myClass("La musica mas bella 2", 2016, R.drawable.img2));
        myCars.add(new myClass("La musica mas bella 3", 2016, R.drawable.img3));
        myCars.add(new myClass("Musica para buen humor", 2016, R.drawable.img4));
        myCars.add(new myClass("Melodia china", 2016, R.drawable.img5));
        myCars.add(new myClass("Melodia Japonesa", 2016, R.drawable.img6));
        myCars.add(new myClass("Piano musica", 2016, R.drawable.img7));
        myCars.add(new myClass("Musica para dormir", 2016, R.drawable.img8));
        myCars.add(new myClass("Musica de relajacion", 2016, R.drawable.img9));
        myCars.add(new myClass("Musica para recordar", 2016, R.drawable.img10));
        myCars.add(new myClass("Relajante musica de flauta", 2016, R.drawable.img11));
        myCars.add(new myClass("Naturaleza", 2016, R.drawable.img12));
        myCars.add(new myClass("Melodías de violin", 2016, R.drawable.img13));
        myCars.add(new myClass("Instrumental con piano", 2016, R.drawable.img14));
        myCars.add(new myClass("Musica ambiental", 2016, R.drawable.img15));



    }

    private void populateListView() {
        ArrayAdapter<myClass> adapter = new MyListAdapter();
        // This is the same view as the list field. It is looked up locally because
        // populateListView runs before onCreate assigns that field.
        ListView list = findViewById(R.id.carslistView);
        list.setAdapter(adapter); // install the adapter on the ListView

    }

    private void registerCallback() {

    }

    @Override
    public void onClick(View v) {
        // A new interstitial is built on each call, so every row tap starts its own ad load.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // The ad is shown only when loading finishes, so it may appear after the video screen has
        // opened. A failed load shows nothing.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });

    }
    /**
     * Renders each myCars entry into R.layout.list_view, taking the icon, title and year from the
     * item at the same position.
     */
    private class MyListAdapter extends  ArrayAdapter<myClass>{
        public MyListAdapter() {
            super(MainActivity.this, R.layout.list_view, myCars);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = convertView;
            if (itemView== null) // reuse the recycled view when there is one
            {
                // attachToRoot is false because the ListView attaches the row itself.
                itemView = getLayoutInflater().inflate(R.layout.list_view, parent,false);
            }
            //find car to work
            myClass currentCar =myCars.get(position);
            //Fill view
            ImageView imageview =itemView.findViewById(R.id.item_icon);
            imageview.setImageResource(currentCar.getIconID());
            //Make
            TextView makeText = itemView.findViewById(R.id.txt_make);
            makeText.setText(currentCar.getMake());
            //year
            TextView yearText= itemView.findViewById(R.id.txt_year);
            // Concatenating with an empty string turns the int into text. Passed alone, the int
            // would make TextView treat it as a string resource id.
            yearText.setText(""+currentCar.getYear());
            return itemView;

        }
    }
}
