/*
 * Fetches one kind of book from the backend and lists it. The kind is fixed at construction and
 * sent as the "type" form field, and the request starts each time the view is created. The reply's
 * "data" array is mapped onto BooksDTO by Gson; a reply that yields no rows gives an empty list
 * and a toast, while a network error is only logged.
 */
package info.com.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import info.com.adapter.Books_Adapter;
import info.com.alvale_abhigharh.R;
import info.com.comman.ParameterUtill;
import info.com.dto.BooksDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the books of one kind from the backend; OneFragment and TwoFragment name the kind.
 */
public class BooksFragment extends Fragment {

    /**
     * Final and set only by the constructor, so every request from this fragment asks for the same
     * kind.
     */
    private final String type;
    RecyclerView mRecyclerView;

    protected BooksFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after mRecyclerView is set up, because the reply handler writes to it.
        getDataFromServer();
        return view;
    }

    public void getDataFromServer() {
        StringRequest request = new StringRequest(Request.Method.POST, ParameterUtill.BOOKS_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response books:", response);
                parseResponseTrial(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Response:..", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Volley sends this as a form-encoded POST body, for example type=published for
                // OneFragment.
                params.put("type", type);
                return params;
            }
        };
        Volley.newRequestQueue(getActivity()).add(request);
    }

    private void parseResponseTrial(String response) {
        // The reply can arrive after the fragment has left its activity; without this return the
        // toast below would have no context.
        if (getActivity() == null) {
            return;
        }
        // Starting empty means a parse failure or an error reply still yields an adapter, just
        // with no rows.
        ArrayList<BooksDTO> booksList = new ArrayList<BooksDTO>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonObject.getString("error").equalsIgnoreCase("0") && jsonArray != null) {
                booksList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<BooksDTO>>() {
                }.getType());
            }
        } catch (Exception e) {
            Log.e("exception State", e.toString());
        }
        mRecyclerView.setAdapter(new Books_Adapter(booksList));
        // Empty here covers an error reply, a missing data array, bad JSON and a real list of zero
        // books alike.
        if (booksList.isEmpty()) {
            Toast.makeText(getActivity(), "No Record found.", Toast.LENGTH_SHORT).show();
        }
    }
}
