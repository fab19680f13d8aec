/*
 * Lets the user pick a reminder for one stop of an itinerary day: 10, 30, 60 or 240 minutes before
 * the stop starts, or none. When created, it reads the day's date and start time from the day
 * controller and adds up earlier stops' times from the detail controller to find when the stop
 * begins. That start feeds both the option labels and the stored alarm. On confirm, the chosen
 * offset is written back through the detail controller and the dialog closes. The context,
 * itinerary, day and position must be set by the constructor before onCreate runs, because every
 * lookup uses them.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.realm.controller.ItineraryDaysController;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AlarmDialog extends Dialog{

    private Context context;
    private long itineraryId;
    private int dayNumber;
    private int detailPosition;

    private String dateString;
    /**
     * Minutes after midnight at which the selected stop starts, worked out in onCreate;
     * formatAlarmTime and scheduleAlarm both subtract the chosen offset from it.
     */
    private int startMinutes;

    private ItineraryDetailController detailController;
    private ItineraryDaysController daysController;

    private RadioGroup alarmRadioGroup;
    private RadioButton noAlarmButton;
    private RadioButton alarm10Button;
    private RadioButton alarm30Button;
    private RadioButton alarm60Button;
    private RadioButton alarm240Button;
    private Button confirmButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);

        daysController = new ItineraryDaysController();
        detailController = new ItineraryDetailController();

        dateString = daysController.getItineraryDay(String.valueOf(itineraryId),dayNumber).getStartDate();
        startMinutes = daysController.getItineraryDay(String.valueOf(itineraryId),dayNumber).getStartTime();

        // Accumulate the minutes of the preceding details to get the start of the selected one
        if(detailPosition == 1){
            // The first stop starts at the day's start; a position below 1 matches no branch and
            // also keeps the value read above.
            startMinutes  = daysController.getItineraryDay(String.valueOf(itineraryId),dayNumber).getStartTime();
        }else if(detailPosition == 2){
            // The second stop starts at the day's start plus the first stop's stay time, without
            // its traffic time.
            startMinutes  = startMinutes + detailController.getItineraryDetail(String.valueOf(itineraryId),dayNumber,1).getStayTime();
        }else if (detailPosition > 2){
            // Each earlier stop except the one right before adds its stay and traffic time, and
            // the stop right before adds only its stay. Example: day start 540, stop 1 with stay
            // 60 and traffic 20, stop 2 with stay 90, position 3: the loop runs once for 540 + 80
            // = 620, then stop 2's stay brings it to 710, shown as 11:50.
            for (int i=1;i<detailPosition - 1;i++){
                startMinutes = startMinutes + detailController.getItineraryDetail(String.valueOf(itineraryId),dayNumber,i).getStayTime()
                        + detailController.getItineraryDetail(String.valueOf(itineraryId),dayNumber,i).getTrafficTime();
            }
            startMinutes = startMinutes + detailController.getItineraryDetail(String.valueOf(itineraryId),dayNumber,detailPosition - 1).getStayTime();
        }

        bindViews();
        setupViews();
    }


    private void bindViews(){
        alarmRadioGroup = (RadioGroup)findViewById(R.id.alarmRadioGroup);
        noAlarmButton = (RadioButton)findViewById(R.id.alarmButton0);
        alarm10Button = (RadioButton)findViewById(R.id.alarmButton10);
        alarm30Button = (RadioButton)findViewById(R.id.alarmButton30);
        alarm60Button = (RadioButton)findViewById(R.id.alarmButton60);
        alarm240Button = (RadioButton)findViewById(R.id.alarmButton240);

        confirmButton = (Button)findViewById(R.id.confirmButton);

    }

    private void setupViews(){
        noAlarmButton.setText(context.getResources().getString(R.string.not_alarm));
        // Each label joins the two resource strings around the clock time of start minus offset,
        // so the labels are built only after onCreate has finished startMinutes.
        alarm10Button.setText(context.getResources().getString(R.string.it_will) +formatAlarmTime(10)+ context.getResources().getString(R.string.alarm));
        alarm30Button.setText(context.getResources().getString(R.string.it_will) +formatAlarmTime(30)+ context.getResources().getString(R.string.alarm));
        alarm60Button.setText(context.getResources().getString(R.string.it_will) +formatAlarmTime(60)+ context.getResources().getString(R.string.alarm));
        alarm240Button.setText(context.getResources().getString(R.string.it_will) +formatAlarmTime(240)+ context.getResources().getString(R.string.alarm));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged on every confirm, including no alarm and no selection at
                // all.
                Answers.getInstance().logCustom(new CustomEvent("Alarm Set"));

                // With nothing checked the id is -1, no case matches, and the dialog closes
                // without writing anything.
                int id=alarmRadioGroup.getCheckedRadioButtonId();

                switch (id){
                    case R.id.alarmButton0:
                        scheduleAlarm(0);
                        break;
                    case R.id.alarmButton10:
                        scheduleAlarm(10);
                        break;
                    case R.id.alarmButton30:
                        scheduleAlarm(30);
                        break;
                    case R.id.alarmButton60:
                        scheduleAlarm(60);
                        break;
                    case R.id.alarmButton240:
                        scheduleAlarm(240);
                        break;
                }

                dismiss();

            }
        });
    }

    /**
     * Subtracts the offset from the start and zero-pads both parts; a time before midnight is
     * shown as the clock time of the previous day.
     * Example: start 600, offset 30 gives 570, which formats as "09:30".
     */
    private String formatAlarmTime(int minutes){
        int alarmTime = startMinutes - minutes;
        // Wraps to the previous day: start 30 with offset 60 gives -30, and adding 1440 gives
        // 1410, shown as 23:30.
        if (alarmTime < 0) {
            alarmTime += 24 * 60;
        }
        int hours = alarmTime/60;
        int leftMinutes = alarmTime%60;

        String alarmTimeFormatted;
        String minutesFormatted;
        if(hours < 10){
            alarmTimeFormatted = "0" + hours;
        }else{
            alarmTimeFormatted = hours + "";
        }

        if (leftMinutes < 10){
            minutesFormatted = "0" + leftMinutes;
        }else {
            minutesFormatted = leftMinutes +"";
        }

        return alarmTimeFormatted + ":" + minutesFormatted;
    }

    /**
     * Offset 0 clears the stored minutes and alarm time. Any other offset puts the alarm at the
     * day's date at midnight plus startMinutes minus the offset, stored as epoch milliseconds only
     * when it lies in the future. A past instant stores alarm time 0 and shows a toast, leaving
     * the stored minutes unchanged. A date that fails to parse stores nothing.
     */
    private void scheduleAlarm(int minutes){
        if(minutes == 0){
            detailController.setAlarmMinutes(String.valueOf(itineraryId),dayNumber,detailPosition, minutes);
            detailController.setAlarmTime(String.valueOf(itineraryId),dayNumber,detailPosition, (int)0);

        }else{
            long nowTimeStamp = Calendar.getInstance().getTimeInMillis();
            // dateString must be in yyyy/MM/dd form to match the pattern below; appending midnight
            // gives the start of that day.
            String alarmDateString = dateString + " 00:00";

            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

            try {
                Calendar alarmCalendar = Calendar.getInstance();
                alarmCalendar.setTime(format1.parse(alarmDateString));
                // Calendar.add accepts a negative amount, so an offset larger than startMinutes
                // moves the alarm into the previous day.
                alarmCalendar.add(Calendar.MINUTE, startMinutes - minutes);
                Date alarmDate = alarmCalendar.getTime();
                if(alarmDate.getTime() > nowTimeStamp){
                    detailController.setAlarmMinutes(String.valueOf(itineraryId),dayNumber,detailPosition, minutes);
                    detailController.setAlarmTime(String.valueOf(itineraryId),dayNumber,detailPosition, alarmDate.getTime());


                }else{
                    detailController.setAlarmTime(String.valueOf(itineraryId),dayNumber,detailPosition, (int)0);
                    Toast.makeText(context ,"時間都過了不給設咧咧咧咧咧",Toast.LENGTH_LONG).show();

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    protected AlarmDialog() {
        super(null);
    }

    /** The reminder of a stop: the itinerary, its day and the stop's 1-based position in that day. */
    public AlarmDialog(Context context, long itineraryId, int dayNumber, int detailPosition) {
        super(context);
        this.context = context;
        this.itineraryId = itineraryId;
        this.dayNumber = dayNumber;
        this.detailPosition = detailPosition;
    }
}
