package jalnenex.vpoint.luckywheel.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The Class TimeUltility.
 */
public class TimeUltility implements Runnable , TimeInterface{

	/** The Constant MAX_TIME. */
	public static final int MAX_TIME = 600;

	/** The t. */
	private volatile Thread t;

	/** The is run. */
	private volatile boolean isRun = false;

	/** The time. */
	public int time;

	/** The lb time. */
	Label lbTime;

	
	/**
	 * Instantiates a new time ultility.
	 * 
	 * @param flbTime
	 *            the flb time
	 * @param ftime
	 *            the ftime
	 */
	public TimeUltility(Label flbTime, int ftime) {
		// time counts elapsed seconds and the label shows MAX_TIME - time. For example, time 0
		// gives "10:00", and time 1 gives 599s, shown as "09:59".
		time = ftime;
		lbTime = flbTime;
		if ((MAX_TIME - time) % 60 == 0) {
			lbTime.setText((((MAX_TIME - time) / 60) < 10 ? "0"
					+ ((MAX_TIME - time) / 60) : ((MAX_TIME - time) / 60))
					+ ":00");
		} else {
			lbTime.setText((((MAX_TIME - time) / 60) < 10 ? "0"
					+ ((MAX_TIME - time) / 60) : ((MAX_TIME - time) / 60))
					+ ":"
					+ ((60 - time % 60) < 10 ? "0"
							+ (60 - time % 60) : (60 - time % 60)));
		}
		// The constructor has already displayed the current value, so the count moves one step
		// before the thread's first tick.
		time++;
	}

	/**
	 * Start time.
	 */
	public void startTime() {
		isRun = true;
		// Each call starts a new thread. A thread that an earlier call started ends its loop once
		// it sees that it is no longer the current one.
		t = new Thread(this);
		t.start();
	}

	/**
	 * Stop time.
	 */
	public void stopTime() {
		isRun = false;
	}

	/**
	 * Sets the running.
	 * 
	 * @param fisRun
	 *            the new running
	 */
	public void setRunning(boolean fisRun) {
		isRun = fisRun;
	}

	
	@Override
	public void run() {
		// Khởi tạo đầu
		doWhenRun();
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The loop ends when isRun becomes false: through stopTime, setRunning(false), or
		// doWhenStop reaching zero; or when a later startTime has started another thread.
		while (isRun && t == Thread.currentThread()) {
			if (MAX_TIME - time > 0) {
				if ((MAX_TIME - time) % 60 == 0) {
					setText((((MAX_TIME - time) / 60) < 10 ? "0"
							+ ((MAX_TIME - time) / 60) : ((MAX_TIME - time) / 60))
							+ ":00");
				} else {
					setText((((MAX_TIME - time) / 60) < 10 ? "0"
							+ ((MAX_TIME - time) / 60) : ((MAX_TIME - time) / 60))
							+ ":"
							+ ((60 - time % 60) < 10 ? "0"
									+ (60 - time % 60) : (60 - time % 60)));
				}
				time++;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				// Lệnh khởi tạo kết thúc
				setText("00:00");
				// Subclasses that override doWhenStop without calling stopTime keep the loop
				// running and resetting "00:00" without pause.
				doWhenStop();
			}
		}
	}

	/**
	 * The timer thread's texts reach the label on the render thread, which also draws it.
	 */
	private void setText(final String text) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbTime.setText(text);
			}
		});
	}

	@Override
	public void doWhenStop() {
		stopTime();
	}

	@Override
	public void doWhenRun() {
		
	}
}
