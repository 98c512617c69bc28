/*
 * Fetches a list of audio tracks from a server with Volley, shows them in a RecyclerView through
 * Stavan_Adapter, and plays or downloads a track when the adapter reports a button tap. All
 * playback shares one MediaPlayer: a tap resets it, PlayAudio sets the source and prepares it off
 * the UI thread, then starts it and marks that row as playing. The static fPostion remembers the
 * last row tapped, so its playing flag can be cleared on the next tap. Downloads run in
 * DownloadVideoAsync into the folder given by CommanFunction, with a progress dialog built in
 * onCreateDialog. A separate DownloadManager path pairs downloadAllFile with a completion
 * receiver.
 */
package info.com.alvale_abhigharh;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.Stavan_Adapter;
import info.com.comman.CommanFunction;
import info.com.comman.ParameterUtill;
import info.com.dto.StavanDTO;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Stavan extends AppCompatActivity {

    Toolbar toolbar;
    ArrayList<StavanDTO> stavanDTOArrayList;

    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;

    private static Dialog dialog;
    MediaPlayer mediaPlayer;
    private ProgressDialog pDialog;
    private ProgressDialog pd;
    File root = null;
    String nameOfFile;
    /**
     * Index of the row whose track was last started. Being static, it is shared by every instance
     * of the activity. 1000 is a marker for "no row yet", which onImagePlay checks before it
     * clears the old row's flag.
     */
    static int fPostion = 1000;

    /**
     * Id returned by enqueue in downloadAllFile. The receiver compares it with the broadcast's id
     * so that completions of other downloads are ignored.
     */
    private long downloadReference;

    // Handles the completion broadcast for the download enqueued by downloadAllFile.
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 is the fallback when the broadcast carries no download id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // Only react to the download enqueued by this activity
            if (downloadReference == referenceId) {
                Log.e("Download Status:", "File is Download.");
                // The dialog's OK button opens the system list of downloads, where the finished
                // file can be found.
                ConformationBox("Downloading Completed.", Stavan.this, nameOfFile);

                try {
                    ParcelFileDescriptor selectedAttachmentPfd = downloadManager.openDownloadedFile(downloadReference);
                    new ParcelFileDescriptor.AutoCloseInputStream(selectedAttachmentPfd);
                } catch (Exception e1) {
                    Log.e("Exception:", "" + e1);
                }

            }
        }
    };

    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stavan);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.stavan));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        stavanDTOArrayList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(mLayoutManager);

        // One player serves the whole screen. It is reset before each new track, reset again on
        // pause or back, and released in onDestroy.
        mediaPlayer = new MediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }

        // The list stays empty until the server response arrives and parseResponseTrial builds the
        // adapter.
        getDataFromServer();
    }

    ProgressDialog progressDialogPost;

    /**
     * Posts to STAVAN_URL behind a progress dialog that cannot be cancelled, so the user waits
     * until the response or error listener dismisses it. Success goes to parseResponseTrial.
     * Errors are only logged, which leaves the list empty with no message.
     */
    public void getDataFromServer() {
        progressDialogPost = new ProgressDialog(this);
        progressDialogPost.setCancelable(false);
        progressDialogPost.setMessage("Please Wait...");
        progressDialogPost.show();

        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.STAVAN_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialogPost.dismiss();
                Log.e("Respe location:", response);

                parseResponseTrial(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialogPost.dismiss();
                Log.e("Response:..", error.toString());
            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Each attempt gets a 5000 ms socket timeout, with Volley's default retry count and
        // backoff multiplier.
        int socketTimeoutPeriod = 5000;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeoutPeriod,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    /**
     * Expects a JSON object with an "error" string and a "data" array, and treats only "0" as
     * success. Gson maps each array element to a StavanDTO. The adapter built here receives the
     * play, download and pause callbacks for every row. Any other error value changes nothing on
     * screen, and a JSON parse failure is only logged.
     */
    private void parseResponseTrial(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String result = jsonObject.getString("error");
            Log.e("Result:...", result);

            if (result.equalsIgnoreCase("0")) {
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if (jsonArray.length() > 0) {

                    // using Gson.......
                    Gson gson = new Gson();
                    stavanDTOArrayList = gson.fromJson(jsonArray.toString(), new TypeToken<List<StavanDTO>>() {
                    }.getType());

                    // Clears every flag, so no row shows as playing before the user taps one.
                    for (int i = 0; i < stavanDTOArrayList.size(); i++) {
                        stavanDTOArrayList.get(i).setIsPlaying(false);
                    }

                    mAdapter = new Stavan_Adapter(stavanDTOArrayList, this, new Stavan_Adapter.BtnClickListener() {
                        @Override
                        public void onImagePlay(final int fPostion) {
                            try {
                                // Clears the previously started row so that only the newly tapped
                                // row can show as playing. Example: the user taps row 2, then row
                                // 5. On the second tap fPostion is 2, so row 2's flag is cleared
                                // and fPostion becomes 5.
                                if (Stavan.fPostion != 1000) {
                                    stavanDTOArrayList.get(Stavan.fPostion).setIsPlaying(false);
                                    mAdapter.notifyDataSetChanged();
                                }
                                Stavan.fPostion = fPostion;

                                // reset() returns the player to the idle state, which the
                                // setDataSource() call in PlayAudio needs, from whatever state
                                // the last track left it in.
                                mediaPlayer.reset();

                                // Passes the URL and the row index as strings. PlayAudio parses
                                // the index back so it can mark that row when playback starts.
                                new PlayAudio().execute(stavanDTOArrayList.get(fPostion).getStavan_url(), String.valueOf(fPostion));

                            } catch (Exception e) {
                                Log.e("Exception in Play:", "" + e);
                            }
                        }

                        @Override
                        public void onImageDownload(final int position) {
                            // The saved file takes the last path segment of the track URL as its
                            // name.
                            String filename = fileName(stavanDTOArrayList.get(position).getStavan_url());

                            // root must be set before the task runs, because doInBackground reads
                            // it both for the free-space check and for the output path.
                            root = CommanFunction.getFileLocationOfVideos(Stavan.this);
                            Log.e("Root Path:", "" + root);

                            new DownloadVideoAsync().execute(stavanDTOArrayList.get(position).getStavan_url(), filename);
                        }

                        @Override
                        public void onImagePause(int position) {
                            // Acts only while something is playing. reset stops the player and
                            // returns it to idle, then the row's flag is cleared and the list
                            // redrawn.
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.reset();
                                stavanDTOArrayList.get(position).setIsPlaying(false);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    Toast.makeText(this, "No Record found.", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            Log.e("exception State", e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Stops any track when leaving the screen; the player itself is released later, in
        // onDestroy.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        // After release the player cannot be used again. This is the last call on it during the
        // activity's life.
        mediaPlayer.release();
        super.onDestroy();
    }

    /*Download start code....*/

    // the downloadAllFile function sets the download
    public void downloadAllFile(String url) {
        Log.e("", "inside download manager...");
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));

        request.setTitle("File Downloaded...");
        request.setDescription("File is being downloaded...");
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        nameOfFile = fileName(url);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nameOfFile);

        // Here enqueue() function transfers the download details to DownloadManager Service.
        downloadReference = ((DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    //MyDialog
    public void ConformationBox(String _stringMessage, Context _context, String filename) {
        dialog = new Dialog(_context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(R.layout.download_box);

        Button btnOk = dialog.getWindow().findViewById(R.id.btnOk);
        TextView txt = dialog.getWindow().findViewById(R.id.txtMsg);
        TextView txtTile = dialog.getWindow().findViewById(R.id.txtTitle);
        txtTile.setText("Alert");
        txt.setText(_stringMessage);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    private String fileName(String url) {
        String[] split = url.split("/");
        return split[split.length - 1];
    }

    /*Download close code....*/


    /*Download start at This Code.*/
    class DownloadVideoAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("pre execute", "=== pre execute ===");
            showDialog(progress_bar_type);
        }

        /**
         * aurl[0] is the source URL and aurl[1] is the file name under root. Returns "" on
         * success, "space not available" when free bytes do not exceed the reported length, and
         * "fail" on any exception. onPostExecute branches on exactly these strings.
         */
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            String status;
            try {
                Log.e("url....", aurl[0]);
                URL url = new URL(aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();
                Log.e("lenght of file ", "=======lenght====" + lenghtOfFile);

                StatFs fs = new StatFs(root.getPath());
                Log.e("Path:...", "" + root);
                // Free bytes = block size × available blocks. Both are widened to long before
                // multiplying, so large volumes don't overflow int. Example: 4096 × 1,000,000 =
                // 4,096,000,000 bytes.
                long bytesSystemAvailable = (long) fs.getBlockSize()
                        * (long) fs.getAvailableBlocks();

                Log.e("==========", "=======byte====" + bytesSystemAvailable);

                if (bytesSystemAvailable > lenghtOfFile) {
                    // Opens the stream a second time. The first connection was used only to read
                    // the content length for the space check and the percentage.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    OutputStream output = new FileOutputStream(root + "/" + aurl[1]);
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percentage is total × 100 / length, computed in long arithmetic.
                        // Example: 512,000 of 2,048,000 bytes gives 25.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    status = "";
                } else {
                    status = "space not available";
                }

            } catch (Exception e) {
                Log.e("Error: ", "" + e);
                status = "fail";
            }
            return status;
        }

        /**
         * Runs on the UI thread. It parses the percentage string into the horizontal bar, whose
         * maximum is set to 100 in onCreateDialog.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String status) {
            try {
                // pDialog was created by onCreateDialog when onPreExecute called showDialog with
                // this id.
                if (pDialog.isShowing() && pDialog != null) {
                    dismissDialog(progress_bar_type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Maps each status string to a toast; the empty string means the copy finished.
            if (status.equalsIgnoreCase("space not available")) {
                Toast.makeText(Stavan.this, "Space is not Available in Memory!", Toast.LENGTH_SHORT).show();
            } else if (status.equalsIgnoreCase("fail")) {
                Toast.makeText(Stavan.this, "Please Try Again Later !", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Audio is downloaded.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds pDialog for it.
     */
    public static final int progress_bar_type = 0;

    /**
     * The activity calls this the first time showDialog asks for an id, then keeps the returned
     * dialog. Later showDialog calls therefore reuse the same pDialog instead of building a new
     * one.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /*Download close at This Code.*/

    class PlayAudio extends AsyncTask<String, String, String> {
        /**
         * Row index parsed from the second argument. It is used to set the row's flag when
         * playback starts and to clear it when the track ends.
         */
        int inPos;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("pre execute", "=== pre execute ===");
            pd = new ProgressDialog(Stavan.this);
            pd.setMessage("Buffering. Please wait...");
            pd.setIndeterminate(true);
            pd.setCancelable(true);
            pd.show();
        }

        /**
         * setDataSource needs the idle state, which the reset in onImagePlay provides. prepare
         * blocks until the stream is ready, which is why it runs off the UI thread while the
         * buffering dialog shows.
         */
        @Override
        protected String doInBackground(String... aurl) {
            String status;
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(aurl[0]);
                mediaPlayer.prepare();

                inPos = Integer.parseInt(aurl[1]);

                status = "";
            } catch (Exception e) {
                Log.e("Error: ", "" + e);
                status = "fail";
            }
            return status;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);
            try {
                // The buffering dialog is cancelable. If the user dismissed it, it is no longer
                // showing, and playback is not started even when preparation succeeded.
                if (pd != null && pd.isShowing()) {
                    Log.e("Subject Data:......", status);
                    if (status.equalsIgnoreCase("fail")) {
                        pd.dismiss();
                    } else {
                        mediaPlayer.start();

                        // The flag is set only if start actually left the player playing.
                        if (mediaPlayer.isPlaying()) {
                            stavanDTOArrayList.get(inPos).setIsPlaying(true);
                            mAdapter.notifyDataSetChanged();
                        }

                        // When the track ends, the listener clears the same row's flag and redraws
                        // the list.
                        mediaPlayer
                                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        stavanDTOArrayList.get(inPos).setIsPlaying(false);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                });
                        pd.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
