/*
 * Holds the four views of one comment row for CommentAdapter; the constructor binds the annotated
 * fields from the row view at once.
 */
package com.example.jiemodui.jmd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jiemodui.jmd.R;

class CommentViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.personal_photo)
    ImageView personal_photo;
    @Bind(R.id.comment_title)
    TextView comment_title;
    @Bind(R.id.comment_content)
    TextView comment_content;
    @Bind(R.id.re_bg)
    RelativeLayout re_bg;

    public CommentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

}
