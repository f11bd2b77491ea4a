/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.assistant.events;

//日程列表刷新事件
public class ScheduleListRefreshEvent {
   public ScheduleListRefreshEvent() {

   }
}
