/*
 * An empty marker event that exitForceCalling posts on the default EventBus.
 */
package com.bravevik.qxt.beans.event

class CallingEvent
