/*
 * Shows the co-edit member list as one RecyclerView with two sections: a header, the waiting
 * users, a second header, then the joined users. Each row's position is mapped onto one of the two
 * lists using waitingUsers.size(), so the lists must match what the view has been told. Member
 * rows have a two-entry permission spinner and a remove button, and user actions go out through
 * the two listener interfaces. The canEdit flag decides whether those controls respond, and
 * removeItem changes the lists and refreshes the view.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary.co_edit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.JoinedUser;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.WaitingUser;

import java.util.ArrayList;
import java.util.List;

/**
 * With 2 waiting and 3 joined users the rows are: 0 waiting header, 1–2 waiting users (index
 * position−1), 3 joined header, and 4–6 joined users (index position−2−2, so 0–2).
 */
public class MultiEditStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so removeItem removes from the same list objects that were
     * passed to the constructor.
     */
    private List<WaitingUser> waitingUsers;
    private List<JoinedUser> joinedUsers;
    /**
     * When false, rows still show, but the spinner is disabled and remove clicks are ignored.
     */
    private boolean canEdit = false;
    /**
     * Called with no null check on a remove click while canEdit is true, so it has to be set
     * before then.
     */
    public OnRemoveClickListener removeClickListener;
    public interface OnRemoveClickListener {
        /**
         * position is the adapter position captured when the row was bound, and memberId comes
         * from whichever list that row belongs to.
         */
        void onRemoveClick(int position, String memberId);
    }

    public void setOnRemoveClickListener(OnRemoveClickListener listener) {
        removeClickListener = listener;
    }

    public OnPermissionChooseListener permissionChooseListener;
    public interface OnPermissionChooseListener {
        /**
         * level is "readonly" for the first spinner entry and "rw" for the second.
         */
        void onPermissionChoose(String memberId, String level);
    }

    public void setOnPermissionChooseListener(OnPermissionChooseListener listener) {
        permissionChooseListener = listener;
    }

    public MultiEditStatusAdapter(Context context, List<WaitingUser> waitingUsers, List<JoinedUser> joinedUsers, boolean canEdit) {
        this.context = context;
        this.waitingUsers = waitingUsers;
        this.joinedUsers = joinedUsers;
        this.canEdit = canEdit;
    }

    /**
     * View type 1 is a member row and 0 is a header, as getItemViewType returns; any other value
     * throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_edit, parent, false);
            return new MemberHolder(view);
        }else if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_edit_header, parent, false);
            return new HeaderHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // index is only meaningful in the waiting section, where row 1 maps to waitingUsers index
        // 0; joined rows compute their own offset.
        final int index= position -1;
        if(isWaitingHeader(position)){
            ((HeaderHolder)holder).headerText.setText(context.getResources().getString(R.string.waiting_join));
        }else if(isJoinedHeader(position)){
            ((HeaderHolder)holder).headerText.setText(context.getResources().getString(R.string.already_join));
        }else if(position>0&&position<waitingUsers.size()+1){
            // This branch handles waiting-user rows, positions 1 to waitingUsers.size(). The entry
            // order, view at 0 and edit at 1, is what the switch and the tag mapping below rely
            // on.
            List<String> items = new ArrayList<>();
            items.add(context.getResources().getString(R.string.view));
            items.add(context.getResources().getString(R.string.edit));

            // A new adapter and listener are attached on every bind, replacing what a recycled
            // holder carried from its previous row.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_permission, items) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };

            final MemberHolder holder1 = ((MemberHolder)holder);
            holder1.permissionSpinner.setAdapter(adapter);
            // The listener is set before setSelection further down, so it only reaches
            // permissionChooseListener when the selection differs from the one kept in the tag.
            holder1.permissionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    // The tag holds a boxed Integer, so equals compares values, and a null tag
                    // counts as changed. Updating the tag stops repeat callbacks for the same
                    // entry from reporting again.
                    boolean changed = !Integer.valueOf(position1).equals(parent.getTag());
                    parent.setTag(position1);
                    switch (position1) {
                        case 0:
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            ((MemberHolder)holder).permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
                            if (changed) permissionChooseListener.onPermissionChoose(waitingUsers.get(index).memberId,"readonly");
                            break;
                        case 1:
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            ((MemberHolder)holder).permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_red);
                            if (changed) permissionChooseListener.onPermissionChoose(waitingUsers.get(index).memberId,"rw");
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            holder1.emailText.setText(waitingUsers.get(index).email);
            holder1.nameText.setText(waitingUsers.get(index).nickNameStatus);
            // The tag must be written before setSelection so the callback it triggers sees no
            // change. Any accessAuthority other than "rw" is treated as view (index 0).
            holder1.permissionSpinner.setTag(waitingUsers.get(index).accessAuthority.equals("rw") ? 1 : 0);

            if(waitingUsers.get(index).accessAuthority.equals("rw")){
                holder1.permissionSpinner.setSelection(1);
                holder1.permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_red);
            }else{
                holder1.permissionSpinner.setSelection(0);
                holder1.permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
            }

            // Enabled state is set in both branches on every bind because holders are recycled
            // between rows.
            if(!canEdit){
                holder1.removeButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray);
                holder1.permissionSpinner.setEnabled(false);
                holder1.permissionSpinner.setClickable(false);
            } else {
                holder1.permissionSpinner.setEnabled(true);
                holder1.permissionSpinner.setClickable(true);
            }

            holder1.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener stays attached even when editing is off, so this check is what
                    // makes the grey button inert.
                    if(!canEdit){
                        return;
                    }
                    // Uses the position captured at bind time; it stays current only because
                    // removeItem rebinds every row.
                    removeClickListener.onRemoveClick(position,waitingUsers.get(index).memberId);
                }
            });
        } else {
            // This branch handles joined-user rows, at position waitingUsers.size()+2 onward,
            // using joinedUsers index position − waitingUsers.size() − 2. For example, 2 waiting
            // users and position 5 give joined index 1.
            List<String> items = new ArrayList<>();
            items.add(context.getResources().getString(R.string.view));
            items.add(context.getResources().getString(R.string.edit));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_permission, items) {
                @Override
                public boolean isEnabled(int position) {
                    return true;
                }
            };

            final MemberHolder holder1 = ((MemberHolder)holder);
            holder1.permissionSpinner.setAdapter(adapter);
            holder1.permissionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    boolean changed = !Integer.valueOf(position1).equals(parent.getTag());
                    parent.setTag(position1);
                    switch (position1) {
                        case 0:
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            ((MemberHolder)holder).permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
                            if (changed) permissionChooseListener.onPermissionChoose(joinedUsers.get(position- waitingUsers.size()-2).memberId,"readonly");
                            break;
                        case 1:
                            ((TextView) view).setTextColor(context.getResources().getColor(R.color.white));
                            ((MemberHolder)holder).permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_red);
                            if (changed) permissionChooseListener.onPermissionChoose(joinedUsers.get(position- waitingUsers.size()-2).memberId,"rw");
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            holder1.emailText.setText(joinedUsers.get(position- waitingUsers.size()-2).email);
            holder1.nameText.setText(joinedUsers.get(position- waitingUsers.size()-2).nickNameStatus);
            holder1.permissionSpinner.setTag(joinedUsers.get(position- waitingUsers.size()-2).accessAuthority.equals("rw") ? 1 : 0);
            if(joinedUsers.get(position- waitingUsers.size()-2).accessAuthority.equals("rw")){
                holder1.permissionSpinner.setSelection(1);
                holder1.permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_red);
            }else{
                holder1.permissionSpinner.setSelection(0);
                holder1.permissionLayout.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_80);
            }

            if(!canEdit){
                holder1.removeButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray);
                holder1.permissionSpinner.setEnabled(false);
                holder1.permissionSpinner.setClickable(false);
            } else {
                holder1.permissionSpinner.setEnabled(true);
                holder1.permissionSpinner.setClickable(true);
            }

            holder1.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!canEdit){
                        return;
                    }
                    removeClickListener.onRemoveClick(position,joinedUsers.get(position- waitingUsers.size()-2).memberId);
                }
            });
        }
    }

    /**
     * Row 0 always heads the waiting section, even when waitingUsers is empty.
     */
    private boolean isWaitingHeader(int position) {
        return position == 0;
    }

    /**
     * The joined header comes right after the last waiting user; with no waiting users it is row
     * 1.
     */
    private boolean isJoinedHeader(int position) {
        return position == waitingUsers.size() +1;
    }

    /**
     * The count is never below 2, because both headers are shown even when both lists are empty.
     */
    @Override
    public int getItemCount() {
        // two extra rows for the waiting and joined headers
        return (waitingUsers.size() + joinedUsers.size()+2);
    }

    /**
     * Both headers share view type 0, so a HeaderHolder can be recycled between them;
     * onBindViewHolder sets the text that tells them apart.
     */
    @Override
    public int getItemViewType(int position) {
        if(isWaitingHeader(position)){
            return 0;
        }
        if(isJoinedHeader(position)){
            return 0;
        }
        return 1;
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView headerText;
        private HeaderHolder(View view) {
            super(view);
            headerText= (TextView) view.findViewById(R.id.headerText);
        }
    }

    private static class MemberHolder extends RecyclerView.ViewHolder {
        private TextView emailText,nameText;
        private FrameLayout permissionLayout;
        private Spinner permissionSpinner;
        private Button removeButton;
        private MemberHolder(View view) {
            super(view);
            emailText= (TextView) view.findViewById(R.id.emailText);
            nameText= (TextView) view.findViewById(R.id.nameText);
            permissionLayout= (FrameLayout) view.findViewById(R.id.permissionLayout);
            permissionSpinner= (Spinner) view.findViewById(R.id.permissionSpinner);
            removeButton= (Button) view.findViewById(R.id.removeButton);
        }
    }

    /**
     * Positions 1 to waitingUsers.size() remove from the waiting list; other positions use the
     * joined offset from binding. For example, with 2 waiting users, position 4 removes
     * joinedUsers index 0.
     */
    public void removeItem(int position){
        if(position > 0&&position < waitingUsers.size()+1){
            waitingUsers.remove(position-1);
        } else {
            joinedUsers.remove(position- waitingUsers.size()-2);
        }
        // notifyItemRemoved alone would leave the other rows with stale captured positions;
        // notifyDataSetChanged rebinds them all.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
