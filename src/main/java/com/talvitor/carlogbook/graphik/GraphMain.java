/*
 * Activity that lets the user pick a period from a spinner filled with the periods string array
 * and then opens the Graph screen with one of three entry counts (30, 60 or 90), plus the chosen
 * spinner position, as intent extras. The spinner listener keeps the selected position in a field
 * that each button reads at click time, so the latest selection is the one sent. It also launches
 * the system create-document picker for a text export and records the returned URI in
 * onActivityResult, trying to delete the stored document when the picker comes back without
 * RESULT_OK. After a storage or print permission is granted it shows a restart notice.
 */
package com.talvitor.carlogbook.graphik;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvitor.carlogbook.R;
import com.talvitor.carlogbook.databinding.ActivityGraphmainBinding;
import com.talvitor.carlogbook.utilskotlin.Prefs;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import es.dmoral.toasty.Toasty;

import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;

public class GraphMain extends AppCompatActivity {

    final String LOG_TAG = "Bloodpressure";
    /**
     * Code for returning from a document picker.
     */
    private static final int DOCUMENT_WRITE_REQUEST_CODE = 43;
    /**
     * Request code matched in onActivityResult to store or discard the URI in writeExcelfile; it
     * must differ from DOCUMENT_WRITE_REQUEST_CODE so the two picker results are not confused.
     */
    private static final int EXCEL_WRITE_REQUEST_CODE = 9504;
    /**
     * Request code handled in onRequestPermissionsResult, where a grant shows the restart dialog.
     */
    public static final int PERMISSION_WRITE_STORAGE = 29;
    private static final String PREF_IS_METRIC = "system_of_unit";
    private static final String AUTHORITY = "com.talvitor.carlogbook.fileprovider";
    long datevalue;
    long datevaluetwo;
    private boolean xlsattach = false;


    /**
     * Spinner labels loaded from R.array.periods in onCreate; their order defines the positions
     * sent to Graph as the selectedspinner extra.
     */
    private String[] lables;
    /**
     * Position of the current spinner item, 0 until the user picks another and reset to 0 when
     * nothing is selected; copied into every Graph intent.
     */
    private int selectedspinnerevent;
    private int profileid;

    private Prefs prefs;

    private Calendar calendar;

    Date valueone;
    Date valuetwo;

    private AdView adviewbanner;

    EditText etDate;
    EditText etDateTwo;
    TextInputLayout tilDate;
    TextInputLayout tilDatetwo;
    String[] profile_name;
    String[] attachment_options;
    String[] save_options;
    MaterialButton exportdata;
    /**
     * URI returned by the text export picker; cleared before each picker launch and used as the
     * target of the delete when the picker is cancelled.
     */
    Uri createdDocument;
    /**
     * URI returned for EXCEL_WRITE_REQUEST_CODE, kept and deleted on cancel in the same way as
     * createdDocument.
     */
    Uri writeExcelfile;

    public static final int PERMISSION_PRINT_FILE = 45;

    ActivityGraphmainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // View binding is inflated first because every later view access, including the toolbar
        // and spinner setup below, goes through binding.
        binding = ActivityGraphmainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        valueone=null;
        valuetwo=null;
          /* initiate a Prefs instance*/
        prefs = new Prefs(this);
        // Labels must be loaded before the adapter is built, since the adapter is given this
        // array.
        lables = getResources().getStringArray(R.array.periods);

        // The toolbar has to be installed as the action bar before getSupportActionBar is called,
        // so that the icon and up arrow apply to it.
        setSupportActionBar(binding.toolbar);
        // The catch only prints the trace, so a null action bar here does not stop the screen from
        // opening.
        try {
            getSupportActionBar().setIcon(R.drawable.toolbaricon);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        binding.toolbar.setTitle(getString(R.string.nav_statistics));

        // Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(GraphMain.this, android.R.layout.simple_spinner_item, lables);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerevents.setAdapter(spinnerAdapter);
        // Starting at position 0 matches the field's default, so a button pressed before any
        // selection sends selectedspinner=0.
        binding.spinnerevents.setSelection(0);

        binding.spinnerevents.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                selectedspinnerevent = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                selectedspinnerevent = 0;
            }
        });
        // All three buttons build the same Graph intent and differ only in the entries value: 30
        // here, 60 and 90 below. For example, with the spinner on item 2, this button sends
        // entries=30 and selectedspinner=2.
        binding.buttonthirty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GraphMain.this, Graph.class);
                i.putExtra("entries", 30);
                i.putExtra("selectedspinner", selectedspinnerevent);
                startActivity(i);

            }
        });
        binding.buttonsixty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GraphMain.this, Graph.class);
                i.putExtra("entries", 60);
                i.putExtra("selectedspinner", selectedspinnerevent);
                startActivity(i);
            }
        });

        binding.buttonninety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GraphMain.this, Graph.class);
                i.putExtra("entries", 90);
                i.putExtra("selectedspinner", selectedspinnerevent);
                startActivity(i);
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back key, and returning true marks the item as
            // handled.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or with a null context
     * or permission array, it returns true without checking, and an empty array also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // if lower android version than api 23 it is accepted by default
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is inspected; an empty grantResults array, as when the
        // request is interrupted, is treated as denied.
        switch (requestCode) {
            case PERMISSION_WRITE_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setMessage(getString(R.string.restart_app))
                            .setTitle(getString(R.string.restart_information))
                            .setIcon(R.drawable.alert_icon)
                            .setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                // OK does nothing beyond the dialog's default dismissal.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }

                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Log.e("Permission", "Denied");
                }
                break;
            case PERMISSION_PRINT_FILE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    // For the print code the dialog is also gated on API 23 or newer, so on older
                    // versions a grant is only logged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);

                        builder.setMessage(getString(R.string.restart_app))
                                .setTitle(getString(R.string.restart_information))
                                .setIcon(R.drawable.alert_icon)
                                .setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }

                                });

                        AlertDialog alert = builder.create();
                        alert.show();


                    }


                } else {
                    Log.e("Permission", "Denied");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a short info toast with a fixed English message rather than a string resource.
     */
    void noStatRecords() {



        Toasty.info(this, "There are no stats", Toast.LENGTH_SHORT).show();

    }


    /**
     * Opens the system picker to create a plain-text document whose suggested title is export plus
     * the current milliseconds, e.g. export "log" at 12345 ms gives log12345.txt. The chosen URI
     * arrives later in onActivityResult under DOCUMENT_WRITE_REQUEST_CODE.
     */
    public void writeSDDialog(String export, String car) {


        // Clearing first means a cancelled picker finds no URI left over from an earlier export.
        createdDocument = null;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        String catalog = export + System.currentTimeMillis();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, catalog + ".txt");
        startActivityForResult(intent, DOCUMENT_WRITE_REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {


        // The superclass runs first so fragments started for a result still receive theirs.
        super.onActivityResult(requestCode, resultCode, resultData);
        Log.d(LOG_TAG, "back");

        /**
         * The code for the document open request. Here a file to write the data is to be selected.
         */
        if (requestCode == DOCUMENT_WRITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The result arrives as a URI in resultData, so the field is reset and then set from
            // getData().
            createdDocument = null;

            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent provided to this method as a parameter.
            // Pull that URI using resultData.getData().
            createdDocument = resultData.getData();
        }

        // Any result other than RESULT_OK for the text picker, including the user backing out,
        // leads to a delete attempt on the stored URI.
        if (requestCode == DOCUMENT_WRITE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {

            //delete the the document selected before, if user cancelled the dialog.
            try {
                // Each of the three caught failures is only printed and logged, so the activity
                // keeps running whether the document is gone, its provider refuses deletion, or no
                // URI was stored.
                DocumentsContract.deleteDocument(getContentResolver(), createdDocument);

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                Log.e("Document", " canceled and delete not found");

            } catch (UnsupportedOperationException e) {

                e.printStackTrace();
                Log.e("Document", " canceled and delete not found");

            } catch (NullPointerException n) {

                //createdDocument is null and can´t be deleted
                n.printStackTrace();
                Log.e("Document", " canceled and delete not found");


            }
        }

        // Same handling as the text picker, applied to writeExcelfile for
        // EXCEL_WRITE_REQUEST_CODE.
        if (requestCode == EXCEL_WRITE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            writeExcelfile = null;

            Log.e("PDF", " Activity result request");
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent provided to this method as a parameter.
            // Pull that URI using resultData.getData().
            writeExcelfile = resultData.getData();
        }

        if (requestCode == EXCEL_WRITE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {

            //delete the the document selected before, if user cancelled the dialog.
            try {
                DocumentsContract.deleteDocument(getContentResolver(), writeExcelfile);

            } catch (FileNotFoundException e) {

                e.printStackTrace();
                Log.e("Document", " canceled and delete not found");

            } catch (UnsupportedOperationException e) {

                e.printStackTrace();
                Log.e("Document", " canceled and delete not found");

            } catch (NullPointerException n) {

                //writeExcelfile is null and can´t be deleted
                n.printStackTrace();
                Log.e("Document", " canceled and delete not found");


            }
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // No items are added to the menu, so the toolbar carries only its title, icon and up
        // arrow.
        return true;


    }


}
