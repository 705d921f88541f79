package com.fr.schedule.web;

import com.fr.stable.fun.impl.NoSessionIDService;

/**
 * 定时调度Service
 */
public abstract class ScheduleService extends NoSessionIDService {
}
