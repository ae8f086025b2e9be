import java.util.TimerTask;

public class OpeningStage extends java.util.TimerTask{
    Game parent;
    Main grParent;
	
    public OpeningStage(Game ob, Main ob1){
        parent=ob;
        grParent = ob1;
    }
				
    public void run(){
        // state 0 is the running state
        parent.m_GameState = 0;
        parent.resetClock();
        parent.setupFont();
        grParent.setSchedule(parent,parent.level);
    } 
}
