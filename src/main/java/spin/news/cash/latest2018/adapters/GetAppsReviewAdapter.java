package spin.news.cash.latest2018.adapters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import github.nisrulz.screenshott.ScreenShott;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.fragments.Fragment_Comment;
import spin.news.cash.latest2018.itemclicklistener.ReViewClickListener;
import spin.news.cash.latest2018.models.Get_app_for_review;

/**
 * RecyclerView adapter for apps awaiting a review. Each row shows the app logo, name, amount, a
 * title, an HTML description and three images loaded with Glide, plus a comment panel that the
 * action view opens and closes. A submit tap first checks storage permissions on Android 6.0 and
 * above. When they are granted, the comment field is captured as a bitmap, saved to the pictures
 * folder and announced to the media scanner, and then its path, the comment text and the review
 * ids go to the ReViewClickListener. When they are missing, they are requested and that tap does
 * nothing more, so the user taps again after granting.
 */
public class GetAppsReviewAdapter extends RecyclerView.Adapter<GetAppsReviewAdapter.ProjectViewHolder> {
    /**
     * Static, yet assigned in the constructor, so the listener of the most recently built adapter
     * is used by every instance.
     */
    private static ReViewClickListener itemlistener;
    List<Get_app_for_review> stringList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder; it stays null until the first holder is created.
     */
    private Context mContext;
    Fragment_Comment fragment;

    public GetAppsReviewAdapter(List<Get_app_for_review> stringList, Fragment_Comment fragment, ReViewClickListener itemlistener) {
        this.stringList = stringList;
        this.fragment = fragment;
        this.itemlistener = itemlistener;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View m = LayoutInflater.from(mContext).inflate(R.layout.comment_item, parent, false);
        return new ProjectViewHolder(m);
    }


    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, final int position) {
        final Get_app_for_review content1 = stringList.get(position);


        // Glide.with(fragment) ties the loads to the fragment's lifecycle. The logo placeholder
        // shows until each image has loaded.
        Glide.with(fragment)
                .load(content1.getAppReviewLogo())
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(holder.Logo);

        holder.appname.setText(content1.getAppReviewName());
        holder.point.setText("AMT: "+content1.getPoint());
        holder.title.setText(content1.getViewData().getName());
        // The comment panel starts closed for every item, also in a recycled holder.
        holder.l1.setVisibility(View.GONE);
        holder.des.setText(Html.fromHtml(content1.getViewData().getDesc()));
        // Rebound on every bind so the tap acts on this holder and the item at its current
        // position.
        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStoragePermissionGranted(holder,content1);
            }
        });

        Glide.with(fragment)
                .load(content1.getViewData().getImage1())
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(holder.img1);

        Glide.with(fragment)
                .load(content1.getViewData().getImage2())
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(holder.img2);

        Glide.with(fragment)
                .load(content1.getViewData().getImage3())
                .apply(new RequestOptions().placeholder(R.drawable.logo))
                .into(holder.img3);


        // Any visibility other than VISIBLE, including INVISIBLE, opens the panel; VISIBLE closes
        // it.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.l1.getVisibility() == View.VISIBLE) {
                    holder.l1.setVisibility(View.GONE);
                } else {
                    holder.l1.setVisibility(View.VISIBLE);
                }

            }
        });


    }

    /**
     * Handles a submit tap. Below API 23, permissions are granted at install time, so the
     * screenshot step runs directly. On API 23 and above, both read and write storage must be
     * granted; otherwise they are requested with request code 1, and the result goes to the
     * fragment's activity, not back here.
     */
    public void isStoragePermissionGranted(ProjectViewHolder holder,Get_app_for_review content1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fragment.getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && fragment.getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("", "Permission is granted");
                //resume tasks needing this permission
                takescreenshot(holder, content1);
            } else {
                Log.v("", "Permission is revoked");
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("", "Permission is granted");
            takescreenshot(holder, content1);
        }
    }

    public void takescreenshot(ProjectViewHolder holder,Get_app_for_review content1){
        // Counts every character, including spaces: 49 characters only shows the toast, while 50
        // or more goes on to the capture.
        if (holder.comment.getText().length()<50){
            Toast.makeText(fragment.getActivity(),"Comment must have 50 character",Toast.LENGTH_SHORT).show();
        }else {
            // Disabled while capturing so a second tap cannot send twice. It is enabled again once
            // the comment is handed on, or when saving fails.
            holder.submit.setEnabled(false);
            // Captures only the comment EditText as it is drawn, not the whole screen.
            Bitmap bitmap = ScreenShott.getInstance().takeScreenShotOfView(holder.comment);
            final File file;
            try {
                // The name is "ic_launcher" followed by the current millisecond count and ".png",
                // so taps made in different milliseconds get different files.
                file = ScreenShott.getInstance().saveScreenshotToPicturesFolder(fragment.getActivity(), bitmap, "ic_launcher" + System.currentTimeMillis() + ".png");
                refreshGallery(file.getAbsolutePath(), fragment.getActivity());

                // The comment text is read here, before it is cleared on the next line; moving the
                // clear above this call would send an empty comment.
                itemlistener.ReClicked(file.getAbsolutePath(), holder.comment.getText().toString(),content1.getAppReviewId().toString(),content1.getDoneReviewId());
                holder.comment.setText("");
                holder.l1.setVisibility(View.GONE);
                holder.submit.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
                holder.submit.setEnabled(true);
                Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }


    /**
     * Broadcasts a media scan request for the file's URI so that the gallery indexes the newly
     * saved image.
     */
    private static void refreshGallery(String path, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {

        LinearLayout l1;

        ImageView Logo;
        TextView appname, point, title, des, action;
        Button submit;
        ImageView img1, img2, img3;
        EditText comment;

        public ProjectViewHolder(View v) {
            super(v);

            l1 = v.findViewById(R.id.l1);
            Logo = v.findViewById(R.id.Logo);
            img1 = v.findViewById(R.id.img1);
            img2 = v.findViewById(R.id.img2);
            img3 = v.findViewById(R.id.img3);

            appname = v.findViewById(R.id.appname);
            point = v.findViewById(R.id.point);
            action = v.findViewById(R.id.action);

            des = v.findViewById(R.id.des);

            title = v.findViewById(R.id.title);
            submit = v.findViewById(R.id.submit);


            comment = v.findViewById(R.id.comment);

        }
    }
}
