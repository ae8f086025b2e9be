/*
 * A one-shot timer task that marks the game ready, resets its clock and font, and then starts the
 * level's recurring tasks.
 */
import java.util.TimerTask;

public class OpeningStage extends TimerTask{
    Game parent;
    Main grParent;
	
    public OpeningStage(Game ob, Main ob1){
        parent=ob;
        grParent = ob1;
    }
				
    public void run(){
        parent.m_GameState = Game.Ready;
        parent.resetClock();
        parent.setupFont();
        grParent.setSchedule(parent,parent.level);
    } 
}
