/*
 * Holds one call entry. Number and enabled flag are fixed at construction, while label, ringing,
 * pending and callState stay public and mutable. callState starts at 0 until setCallState runs.
 */
package app.piano.dispatch;

public final class CallInfo
{
	public boolean pending;

	public int callState;

	public final boolean enabled;

	public final String number;

	public String label;

	public boolean ringing;

	public CallInfo(String lbl, String num, boolean isRinging, boolean isEnabled)
	{
		ringing = isRinging;
		label = lbl;
		number = num;
		enabled = isEnabled;
	}

	public final String getNumber()
	{
		return number;
	}

	public final int getCallState()
	{
		return callState;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setCallState(int state)
	{
		callState = state;
	}
}
