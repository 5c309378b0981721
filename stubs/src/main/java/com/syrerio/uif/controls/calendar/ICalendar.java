// Replacement of the missing com.syrerio.uif framework (stubs/): the calendar controls' type.
package com.syrerio.uif.controls.calendar;

public interface ICalendar {
}
