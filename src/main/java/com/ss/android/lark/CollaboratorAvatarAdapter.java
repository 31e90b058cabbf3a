/*
 * Shows each collaborator in a RecyclerView as a 32dp text avatar with the share_avatar
 * background, holding the first character of the name. setData replaces the whole list and
 * setOnItemClickListener stores one listener. Both call notifyDataSetChanged so rows already on
 * screen pick up the change, and every bound row gets that same listener.
 */
package com.ss.android.lark;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.share.export.UserInfo;
import com.bytedance.ee.feishu.docs.R;

import java.util.ArrayList;

/**
 * The collaborators' avatars: each shows the person's initial.
 */
public class CollaboratorAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private ArrayList<UserInfo> users = new ArrayList<>();
    private CollaboratorItemClickListener onItemClickListener;

    public void setData(ArrayList<UserInfo> users) {
        // The caller's list is held, not copied, so later edits to it show only after another
        // notify.
        this.users = users;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(CollaboratorItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView avatar = new TextView(parent.getContext());
        int size = DisplayUtils.dpToPx(32);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        avatar.setGravity(Gravity.CENTER);
        avatar.setBackgroundResource(R.drawable.share_avatar);
        avatar.setTextColor(parent.getContext().getColor(R.color.space_kit_n00));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String name = users.get(position).name;
        ((TextView) holder.itemView).setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
        // Set on every bind, so recycled rows also get a listener passed after they were created.
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
