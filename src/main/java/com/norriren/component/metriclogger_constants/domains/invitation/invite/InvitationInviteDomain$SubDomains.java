/*
 * Member-less annotation with source retention, so it never reaches compiled bytecode.
 */
package com.norriren.component.metriclogger_constants.domains.invitation.invite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InvitationInviteDomain$SubDomains {}
