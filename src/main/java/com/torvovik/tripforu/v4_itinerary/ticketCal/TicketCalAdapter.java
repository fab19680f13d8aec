/*
 * Displays a trip itinerary in a RecyclerView as alternating day header rows and day detail rows,
 * choosing the layout from each Item's getViewType(). Tapping a header adds or removes the row
 * directly below it: it inserts a copy of that Day_Item marked isDetail when the day is collapsed,
 * or removes the following row when it is expanded. A detail row is filled by buildPointLine,
 * which adds one name row per point and one transit row per traffic under it, then returns the
 * traffic count of each point. Drawdata uses those counts to draw the dots and connecting line
 * beside the rows. Every size is a pixel value derived from screen width by Cal_tools, and ticket
 * buttons open a dialog backed by TicketCal_ShowTicketAdapter.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils.TruncateAt;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.Cal_tools;

import java.util.ArrayList;

public class TicketCalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String label = "Robin";
    /**
     * View type codes compared against Item.getViewType(); 0 picks the header layout and every
     * other value picks the detail layout.
     */
    public static int headerViewType = 0;
    public static int detailViewType = 1;
    private Context context;
    private Cal_tools calTools;
    private int segmentCount = 1;
    private ArrayList<Item> items;
    ArrayList<LinearLayoutCompat> lineViews;

    /**
     * The list passed in is the one that is stored and used, so header taps that insert or remove
     * detail rows change the caller's list as well.
     */
    public TicketCalAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.calTools = new Cal_tools(this.context);
        this.items = new ArrayList<Item>();
        this.lineViews = new ArrayList<LinearLayoutCompat>();
        this.items = items;
    }

    /**
     * Replaces the whole list and rebinds every row, which drops any row animations.
     */
    public void setItems(ArrayList<Item> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        this.lastPosition = position;
        // Each item reports its own type, so a Day_Item copy flagged isDetail can appear as a
        // detail row right after its header.
        return items.get(position).getViewType();
    }

    /**
     * Holds a detail row's views: child_detail receives the generated point and traffic rows,
     * point_line holds the Drawdata drawing, and child_view's layout params are the template for
     * point_line's width.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pointLine;
        public LinearLayoutCompat childDetail;
        public LinearLayoutCompat childView;

        public DetailViewHolder(View view) {
            super(view);
            this.childView = (LinearLayoutCompat) view.findViewById(R.id.child_view);
            this.childDetail = (LinearLayoutCompat) view.findViewById(R.id.child_detail);
            this.pointLine = (LinearLayout) view.findViewById(R.id.point_line);
        }
    }

    /**
     * Holds a day header's views: the DAY label, the split-line image and the expand arrow, all
     * placed inside a ConstraintLayout that onBindViewHolder resizes.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout headerLayout;
        public TextView dayCount;
        public ImageView splitLine;
        public ImageView epandButton;

        public HeaderViewHolder(View view) {
            super(view);
            this.headerLayout = (ConstraintLayout) view.findViewById(R.id.day_list_header);
            this.dayCount = (TextView) view.findViewById(R.id.day_count);
            this.splitLine = (ImageView) view.findViewById(R.id.day_split_line);
            this.epandButton = (ImageView) view.findViewById(R.id.day_epand);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than headerViewType inflates the detail layout, so an unexpected
        // type still produces a DetailViewHolder.
        if (viewType == headerViewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_ticketcal_day_header, viewGroup, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_ticketcal_day_detail, viewGroup, false);
            return new DetailViewHolder(view);
        }
    }

    /**
     * Five opaque ARGB colors with full alpha, matching the five-entry length of the drawable
     * tables below.
     */
    public static final int[] dotColors = {
            Color.argb(255, 35, 183, 193),
            Color.argb(255, 237, 129, 158),
            Color.argb(255, 142, 195, 30),
            Color.argb(255, 243, 157, 84),
            Color.argb(255, 159, 159, 160)};

    /**
     * The split, expand and mark tables are parallel and each has five entries; headers index them
     * with dayIndex % 5, so styles repeat every five days (dayIndex 6 uses index 1 and is labelled
     * "DAY 7").
     */
    public static final int[] splitDrawables = {
            R.drawable.ic_ticketcal_day_split1,
            R.drawable.ic_ticketcal_day_spli2,
            R.drawable.ic_ticketcal_day_split3,
            R.drawable.ic_ticketcal_day_split4,
            R.drawable.ic_ticketcal_day_split5};

    public static final int[] epandDrawables = {
            R.drawable.ic_ticketcal_day_ep_btn1,
            R.drawable.ic_ticketcal_day_ep_btn2,
            R.drawable.ic_ticketcal_day_ep_btn3,
            R.drawable.ic_ticketcal_day_ep_btn4,
            R.drawable.ic_ticketcal_day_ep_btn5};

    public static final int[] markDrawables = {
            R.drawable.ic_ticketcal_day_mark1,
            R.drawable.ic_ticketcal_day_mark2,
            R.drawable.ic_ticketcal_day_mark3,
            R.drawable.ic_ticketcal_day_mark4,
            R.drawable.ic_ticketcal_day_mark5};

    int lastPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final Item item = items.get(position);

        if (item.getViewType() == headerViewType) {
            final Day_Item dayItem = (Day_Item) item;

            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;

            // dayIndex is zero-based and the label is one-based, so dayIndex 0 reads "DAY 1".
            holder.dayCount.setText("DAY " + Integer.toString(dayItem.dayIndex + 1));
            holder.dayCount.setTextSize(calTools.getTextPadding());
            holder.dayCount.setTextColor(Color.WHITE);
            holder.dayCount.setBackgroundResource(markDrawables[dayItem.dayIndex%5]);
            holder.splitLine.setImageResource(splitDrawables[dayItem.dayIndex%5]);
            holder.epandButton.setImageResource(epandDrawables[dayItem.dayIndex%5]);

            // Clones the layout's current constraints and overrides only the three child views, so
            // the pixel sizes follow the current screen width instead of fixed XML values.
            ConstraintSet cls = new ConstraintSet();
            cls.clone(holder.headerLayout);

            cls.connect(holder.dayCount.getId(),ConstraintSet.START, holder.headerLayout.getId(),ConstraintSet.START,calTools.getMarginStart());
            cls.constrainHeight(holder.dayCount.getId(),calTools.percentOfScreenWidth(Cal_tools.doubleUnit));
            cls.constrainWidth(holder.dayCount.getId(),calTools.percentOfScreenWidth(Cal_tools.mediumRatio));

            // The -10 px margin pulls the split line under the right edge of the day label so the
            // two images overlap slightly.
            cls.connect(holder.splitLine.getId(),ConstraintSet.START, holder.dayCount.getId(),ConstraintSet.END,-10);
            cls.constrainHeight(holder.splitLine.getId(),calTools.percentOfScreenWidth(Cal_tools.doubleUnit));
            cls.constrainWidth(holder.splitLine.getId(),calTools.percentOfScreenWidth(Cal_tools.bodyRatio));

            cls.connect(holder.epandButton.getId(),ConstraintSet.START, holder.splitLine.getId(),ConstraintSet.END);
            cls.constrainHeight(holder.epandButton.getId(),calTools.percentOfScreenWidth(Cal_tools.doubleUnit));
            cls.constrainWidth(holder.epandButton.getId(),calTools.percentOfScreenWidth(Cal_tools.doubleUnit));

            // Nothing set on the ConstraintSet takes effect until applyTo is called, so it must
            // come after every connect and constrain call above.
            cls.applyTo(holder.headerLayout);

            // The arrow angle is set from the stored expanded flag on each bind, so a recycled
            // holder does not keep the rotation left by another day.
            if(dayItem.expanded){
                holder.epandButton.setRotation(90);
            }else{
                holder.epandButton.setRotation(0);
            }

            // toggles the detail row directly below this day header
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Expanding inserts a copy of the day directly below the header, and its
                    // isDetail flag makes it bind as a detail row.
                    if (dayItem.expanded == false) {
                        dayItem.expanded = true;
                        ((HeaderViewHolder) viewHolder).epandButton.animate().rotation(90);
                        Day_Item newItem = new Day_Item((Day_Item) item);
                        newItem.isDetail = true;
                        items.add(position + 1, newItem);
                        notifyItemInserted(position + 1);
                        // Rebinding every row from the insertion point onward refreshes the
                        // position captured by each later row's click listener, since all of those
                        // rows moved down by one.
                        notifyItemRangeChanged(position + 1, getItemCount());
                    } else {
                        dayItem.expanded = false;
                        ((HeaderViewHolder) viewHolder).epandButton.animate().rotation(0);
                        // Collapsing assumes the row directly below this header is its own detail
                        // row, which holds as long as only this listener inserts detail rows.
                        items.remove(position + 1);
                        notifyItemRemoved(position + 1);
                        notifyItemRangeChanged(position + 1, getItemCount());
                    }
                }
            });

        } else {
            DetailViewHolder holder = (DetailViewHolder) viewHolder;
            // Recycled holders still hold the child views from their previous bind, so clearing
            // both containers prevents duplicate rows.
            holder.childDetail.removeAllViews();
            holder.pointLine.removeAllViews();

            // lines[i] is the number of traffics under point i; Drawdata uses these counts to
            // space its dots.
            int[] lines = buildPointLine(holder.childDetail, (Day_Item)item);
            // Width and left margin are overridden on a copy of child_view's params, so the dot
            // column gets a screen-relative width without altering child_view.
            LinearLayoutCompat.LayoutParams txtParams = new LinearLayoutCompat.LayoutParams(holder.childView.getLayoutParams());
            txtParams.leftMargin = calTools.getMarginEnd();
            txtParams.width = calTools.percentOfScreenWidth(Cal_tools.borderRatio);
            holder.pointLine.setLayoutParams(txtParams);
            // Drawdata computes its drawn height from the counts in lines, so that height depends
            // only on how many points and traffics there are.
            holder.pointLine.addView(new Drawdata(holder.pointLine.getContext(), lines, holder.childDetail.getMeasuredHeight()));
        }
    }

    /**
     * For each point, adds a name TextView to childDetail and then one horizontal row per traffic,
     * made of a tinted dot, the line name and, when hasTicket is set, a ticket button. It returns
     * one count per point; for points with 2, 0 and 1 traffics it returns [2, 0, 1], and with no
     * points it returns an empty array.
     */
    public int[] buildPointLine(LinearLayoutCompat childDetail, Day_Item dayItem) {
        int[] l = new int[dayItem.points.size()];

        // One params object is applied both to childDetail and to every point name TextView, so a
        // change to it affects all of them together.
        LinearLayoutCompat.LayoutParams ms = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ms.setMargins(0, 0, 0, 0);
        ms.bottomMargin = calTools.percentOfScreenWidth(Cal_tools.dotRatio);
        childDetail.setLayoutParams(ms);

        for (int i = 0; i < dayItem.points.size(); i++){
            Point_Item point = dayItem.points.get(i);
            TextView t = new TextView(childDetail.getContext());

            t.setText(point.name);
            t.setTextColor(ContextCompat.getColor(context, R.color.black));
            t.setTextSize(calTools.getTextPadding());
            t.setSingleLine(true);
            t.setMaxEms(20);
            // valueOf("END") resolves to TruncateAt.END, cutting long names with an ellipsis at
            // the end of the single line.
            t.setEllipsize(TruncateAt.valueOf("END"));
            t.setHeight(calTools.percentOfScreenWidth(Cal_tools.textRatio));
            t.setWidth(calTools.getIconSize());
            t.setBottom(calTools.percentOfScreenWidth(Cal_tools.hairlineRatio));
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setLayoutParams(ms);

            // childDetail is flagged as having transient state while its children are added, and
            // the flag is cleared after the loop.
            childDetail.setHasTransientState(true);

            childDetail.addView(t);
            int line_count = 0;

            for(int j=0; j<point.traffics.size();j++){
                LinearLayoutCompat traffic_name = new LinearLayoutCompat(context);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = calTools.percentOfScreenWidth(Cal_tools.unitRatio);
                params.bottomMargin = calTools.percentOfScreenWidth(Cal_tools.dotRatio);
                traffic_name.setLayoutParams(params);
                traffic_name.setOrientation(LinearLayout.HORIZONTAL);
                traffic_name.setLeft(calTools.percentOfScreenWidth(Cal_tools.unitRatio));


                // The three returned params are, in order, for the dot, the line name and the
                // ticket button.
                ArrayList<LinearLayoutCompat.LayoutParams> parList = createTrafficParams(new LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                );

                ImageView dot= new ImageView(childDetail.getContext());
                dot.setImageResource(R.drawable.ic_ticketcal_big_dot);
                // A single dot drawable is reused for every traffic, and each traffic's own color
                // is applied as a tint.
                dot.setColorFilter(point.traffics.get(j).color);
                dot.setScaleType(ImageView.ScaleType.CENTER);
                Traffic traffic = point.traffics.get(j);
                TextView trffic_info= new TextView(childDetail.getContext());
                trffic_info.setText(traffic.lineName);
                trffic_info.setTextSize(calTools.getTextPadding());
                trffic_info.setTextColor(ContextCompat.getColor(context, R.color.mina_new_dark_gray));
                trffic_info.setSingleLine(true);
                trffic_info.setMaxEms(6);
                trffic_info.setEllipsize(TruncateAt.valueOf("END"));
                // Left padding of twice the dot ratio places the line name a fixed gap to the
                // right of the dot.
                trffic_info.setPadding(calTools.percentOfScreenWidth(Cal_tools.dotRatio*2.0),0,0,0);
                trffic_info.setTop(0);
                trffic_info.setGravity(Gravity.CENTER_VERTICAL);

                dot.setLayoutParams(parList.get(0));
                trffic_info.setLayoutParams(parList.get(1));

                // The button is created for every traffic but only filled in and added to the row
                // when hasTicket is true.
                TextView btn_ticket= new TextView(childDetail.getContext());
                if(traffic.hasTicket){
                    btn_ticket.setText(traffic.ticketName);
                    btn_ticket.setTextSize(calTools.getTextPadding());
                    btn_ticket.setSingleLine(true);
                    btn_ticket.setMaxEms(9);
                    btn_ticket.setEllipsize(TruncateAt.valueOf("END"));
                    btn_ticket.setTextColor(Color.argb(255, 247, 182, 108));
                    btn_ticket.setBackgroundResource(R.drawable.ic_ticketcal_ticket_bgrs);
                    btn_ticket.setGravity(Gravity.CENTER);
                    btn_ticket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog content is inflated without a parent because the dialog
                            // window becomes its container.
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ticket_preview, null);

                            TextView title = (TextView) dialogView.findViewById(R.id.ticket_title);
                            title.setText("交通票使用範圍");

                            RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.tickets_info);
                            // The dialog's list is built from the traffic of this row, which the
                            // listener captured when the row was built.
                            TicketCal_ShowTicketAdapter adapter = new TicketCal_ShowTicketAdapter(context, traffic);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            rv.setLayoutManager(linearLayoutManager);
                            rv.setAdapter(adapter);

                            AlertDialog.Builder dialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.WDialog));
                            final AlertDialog mDialog = dialog.create();

                            // The dialog takes 85% of each screen dimension; a 1080 px wide screen
                            // gives 918 px.
                            int screenWidth = (int) Math.round(Cal_tools.readScreenWidth(context) * 0.85);
                            int screenHeight = (int) Math.round(Cal_tools.getScreenHeight(context) * 0.85);

                            // Window features must be requested before the dialog is shown, so
                            // this call has to stay ahead of show().
                            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            mDialog.show();
                            // Size, background and content are set after show() so they replace
                            // what the AlertDialog sets up on its window when it is first shown.
                            mDialog.getWindow().setLayout(screenWidth, screenHeight);
                            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            mDialog.getWindow().setContentView(dialogView);

                            TextView btn_close = (TextView) dialogView.findViewById(R.id.confim_btn);
                            btn_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialog.dismiss();
                                }
                            });
                        }
                    });
                    btn_ticket.setLayoutParams(parList.get(2));
                }

                traffic_name.addView(dot);
                traffic_name.addView(trffic_info);
                if(point.traffics.get(j).hasTicket){
                    traffic_name.addView(btn_ticket);
                }


                childDetail.addView(traffic_name);

                line_count++;
            }
            l[i] = line_count;
        }
        childDetail.setHasTransientState(false);
        return l;
    }

    /**
     * Returns three independent copies of params so sizing one does not alter the others. All
     * three share a height of text ratio plus dot ratio. Index 0 is centered with the tiny width
     * for the dot, index 1 takes a third-ratio width for the line name, and index 2 takes a
     * three-eighths width plus a start margin for the ticket button.
     */
    public ArrayList<LinearLayoutCompat.LayoutParams> createTrafficParams(LinearLayoutCompat.LayoutParams params){
        ArrayList<LinearLayoutCompat.LayoutParams> listParams = new ArrayList<LinearLayoutCompat.LayoutParams>();
        listParams.add(new LinearLayoutCompat.LayoutParams(params));
        listParams.get(0).gravity =  Gravity.CENTER;
        listParams.get(0).height = calTools.percentOfScreenWidth(Cal_tools.textRatio) + calTools.percentOfScreenWidth(Cal_tools.dotRatio);
        listParams.get(0).width = calTools.percentOfScreenWidth(Cal_tools.tinyRatio) ;
        listParams.add(new LinearLayoutCompat.LayoutParams(params));
        listParams.get(1).height = calTools.percentOfScreenWidth(Cal_tools.textRatio) + calTools.percentOfScreenWidth(Cal_tools.dotRatio);
        listParams.get(1).width = calTools.percentOfScreenWidth(Cal_tools.thirdRatio);
        listParams.add(new LinearLayoutCompat.LayoutParams(params));
        listParams.get(2).setMarginStart(calTools.percentOfScreenWidth(Cal_tools.strokeRatio));
        listParams.get(2).height= calTools.percentOfScreenWidth(Cal_tools.textRatio) + calTools.percentOfScreenWidth(Cal_tools.dotRatio);
        listParams.get(2).width= calTools.percentOfScreenWidth(Cal_tools.threeEighthsRatio);

        return listParams;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Custom view drawn beside the detail rows that paints one dot bitmap per point and a vertical
     * line joining them.
     */
    public class Drawdata extends View {
        private Context context;
        private int[] segmentCounts;
        private int viewHeight;
        private Paint linePaint;
        private int segmentHeight;
        private int dotSpacing;
        private int segmentCount;
        private Bitmap dotBitmap;
        private Cal_tools calTools;
        private ResourcesCompat resourcesCompat;

        public int dotCenterX;
        public int dotRadius;
        public int dotBottomY;

        /**
         * The viewHeight argument is replaced by computeHeight's result, so the minimum height
         * comes only from the point and traffic counts.
         */
        public Drawdata(Context context, int[] segmentCounts, int viewHeight) {
            super(context);
            this.context = context;
            this.calTools = new Cal_tools(this.context);
            this.segmentCounts = segmentCounts;
            this.segmentCount = this.segmentCounts.length;
            this.linePaint = new Paint();
            this.linePaint.setColor(ContextCompat.getColor(context, R.color.mina_new_dark_gray));
            this.linePaint.setStrokeWidth(4f);

            int pointTrafficCount = 0;
            for (int i = 0; i < this.segmentCount; i++) {
                pointTrafficCount += this.segmentCounts[i];
            }
            this.viewHeight = this.computeHeight(pointTrafficCount);

            this.setMinimumWidth(Cal_tools.percentToPx(this.context, Cal_tools.smallRatio));
            this.setMinimumHeight(this.viewHeight);
            // ResourcesCompat.getDrawable is static, so it runs through the field even though the
            // field is never assigned; the cast requires the drawable to decode to a
            // BitmapDrawable.
            this.dotBitmap = ((BitmapDrawable) resourcesCompat.getDrawable(this.getResources(),
                    R.drawable.ic_ticketcal_big_dot, null)).getBitmap();

            int screenWidth = calTools.getScreenWidth();
            int bitmapPaddingLeft = this.dotBitmap.getWidth();

            // The dot bitmap is drawn at x = 0, so half its width is the x of the dot centers and
            // of the connecting line.
            this.dotCenterX     = this.dotBitmap.getWidth() / 2;
            this.dotRadius      = (this.dotBitmap.getHeight() / 2);
            this.dotBottomY = this.viewHeight - this.dotRadius;
        }

        /**
         * Height is one segment (text + dot) per point plus one dotSpacing (text + 2 × dot) per
         * traffic. With text 60 px, dot 10 px and counts [2, 0, 1], that is 3 × 70 + 3 × 80 = 450
         * px; the factor 2 applies only to the dot part.
         */
        private int computeHeight(int pointTrafficCount) {
            this.segmentHeight = calTools.percentOfScreenWidth(Cal_tools.textRatio) + calTools.percentOfScreenWidth(Cal_tools.dotRatio);
            int segmentHeight = this.segmentHeight * this.segmentCounts.length;
            this.dotSpacing = calTools.percentOfScreenWidth(Cal_tools.textRatio) + calTools.percentOfScreenWidth(Cal_tools.dotRatio) * 2;
            int dotHeight = this.dotSpacing * pointTrafficCount;
            return segmentHeight + dotHeight;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int offsetTop = 0;
            // Each point's top is the previous point's top plus one segment and one dotSpacing per
            // traffic of the previous point. With the numbers above the tops are 0, 230 and 300.
            for (int i = 0; i < this.segmentCounts.length; i++) {
                if (i != 0) {
                    offsetTop += this.segmentHeight + this.dotSpacing * (this.segmentCounts[i - 1]);
                }
                // The shift centers the dot on the point name row and is undone on the following
                // line so the running offset stays at the row top; a 60 px row and 20 px bitmap
                // give a +20 px shift.
                offsetTop += calTools.percentOfScreenWidth(Cal_tools.textRatio) / 2 - this.dotBitmap.getHeight() / 2;
                canvas.drawBitmap(this.dotBitmap, 0, offsetTop, linePaint);
                offsetTop += -(calTools.percentOfScreenWidth(Cal_tools.textRatio) / 2 - this.dotBitmap.getHeight() / 2);
            }


            // The connecting line is skipped when there is exactly one point. It runs at the dot
            // center x from near the first dot to near the bottom of the view.
            if (segmentCounts.length != 1){
                canvas.drawLine(
                        this.dotCenterX,
                        (calTools.percentOfScreenWidth(Cal_tools.textRatio) / 2 - this.dotBitmap.getHeight() / 5),
                        this.dotCenterX,
                        this.viewHeight - calTools.percentOfScreenWidth(Cal_tools.textRatio) / 2 - this.dotBitmap.getHeight() / 5,
                        linePaint);
            }
        }
    }
}
