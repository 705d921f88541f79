// Stand-in for the host's privilege refusal.
package com.fr.fs.web;

public class NoPrivilegeException extends Exception {
}
