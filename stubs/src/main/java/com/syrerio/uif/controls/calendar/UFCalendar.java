// Replacement of the missing com.syrerio.uif framework (stubs/): a month calendar with the
// days of the month under the weekday names of its locale, today marked, moving month by month.
package com.syrerio.uif.controls.calendar;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UFCalendar extends JPanel implements ICalendar, ActionListener {

   private Calendar ivMonth = Calendar.getInstance();
   private JLabel ivMonthLabel = new JLabel("", SwingConstants.CENTER);
   private JButton ivPrevious = new JButton("<");
   private JButton ivNext = new JButton(">");
   private JPanel ivDays = new JPanel();

   public UFCalendar() {
      setLayout(new BorderLayout(5, 5));
      JPanel header = new JPanel(new BorderLayout());
      ivMonthLabel.setName("monthLabel");
      ivPrevious.setName("previousMonth");
      ivNext.setName("nextMonth");
      ivPrevious.addActionListener(this);
      ivNext.addActionListener(this);
      header.add(ivPrevious, BorderLayout.WEST);
      header.add(ivMonthLabel, BorderLayout.CENTER);
      header.add(ivNext, BorderLayout.EAST);
      add(header, BorderLayout.NORTH);
      add(ivDays, BorderLayout.CENTER);
      ivMonth.set(Calendar.DAY_OF_MONTH, 1);
      build();
   }

   public void setLocale(Locale locale) {
      super.setLocale(locale);
      if (ivDays != null)
         build();
   }

   public void actionPerformed(ActionEvent evt) {
      ivMonth.add(Calendar.MONTH, evt.getSource() == ivNext ? 1 : -1);
      build();
   }

   // lays out the shown month in the current locale
   private void build() {
      Locale locale = getLocale();
      Calendar today = Calendar.getInstance();
      int firstDay = Calendar.getInstance(locale).getFirstDayOfWeek();
      String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
      ivMonthLabel.setText(new SimpleDateFormat("LLLL yyyy", locale).format(ivMonth.getTime()));
      ivDays.removeAll();
      ivDays.setLayout(new GridLayout(0, 7, 2, 2));
      for (int i = 0; i < 7; i++)
         ivDays.add(new JLabel(weekdays[(firstDay - 1 + i) % 7 + 1], SwingConstants.CENTER));
      int blanks = (ivMonth.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
      for (int i = 0; i < blanks; i++)
         ivDays.add(new JLabel());
      for (int day = 1; day <= ivMonth.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
         JLabel label = new JLabel(String.valueOf(day), SwingConstants.CENTER);
         label.setName("day" + day);
         if (day == today.get(Calendar.DAY_OF_MONTH) && ivMonth.get(Calendar.MONTH) == today.get(Calendar.MONTH)
             && ivMonth.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            label.setName("today");
            label.setBorder(BorderFactory.createLineBorder(getForeground()));
         }
         ivDays.add(label);
      }
      revalidate();
      repaint();
   }
}
