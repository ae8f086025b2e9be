/*
 * Timer task that picks where the next character appears and of which kind, writing the column,
 * kind and image index straight into the game's fields. run does this on each tick when allowed,
 * and next does it on demand with a looser limit on repeats.
 */
import java.util.Random;
import java.util.TimerTask;

public class RandomTask extends TimerTask{
 private Game parent;
 private Random random=new Random();
 private int lastCol;
 private int numGirl, numBadGuy;
	
 public RandomTask(Game parent){
	this.parent=parent;
	numGirl=0; numBadGuy=0;
 }
		
 public void run(){
     if(parent.m_GameState!=Game.Paused && parent.m_GameState!=Game.End){
     	if(parent.couldChange)
     	{
  	  		do{
	        	// The unsigned shift keeps the value non-negative, so the remainder is 0..8 and
	        	// the column is 1..9; 8 and the previous column are drawn again.
	        	parent.Col=((random.nextInt() >>> 1) % 9);
	        	parent.Col++;
  	  		}while(parent.Col==8 || parent.Col==lastCol);
  	  		
  	  		lastCol=parent.Col;
        
                parent.Char=((random.nextInt() >>> 1) % 3);
            
        	// Kinds 0 and 1 share this branch with four images, while kind 2 has three. A counter
        	// caps picks before the other kind is forced: with a cap of 1, a second pick here
        	// becomes kind 2 and the counter resets.
        	if(parent.Char<2)
        	{
        		if(numBadGuy<1){
	    			numBadGuy++;parent.numBadGuy++;
        			parent.indexGambar=(parent.random.nextInt() >>> 1) % 4;
        		}
        		else{	 
        			numBadGuy=0;
        			parent.Char=2;	   
        			parent.indexGambar=(parent.random.nextInt() >>> 1) % 3;
        		}
		}
		else{
				if (numGirl<1){
				  numGirl++;
					parent.indexGambar=(parent.random.nextInt() >>> 1) % 3;
				}else{	 
				  numGirl=0;
					parent.Char=0;	   
					parent.indexGambar=(parent.random.nextInt() >>> 1) % 4;
				}
			}
			parent.shown=true;	
		}
		}
		// This sits outside the state check, so any tick with no animation running re-enables
		// changes, even while paused.
		if(!parent.animation)
			parent.couldChange=true;
		}
		
	public void next(){
		parent.couldChange=false;
		do{
		    parent.Col=((random.nextInt() >>> 1) % 9);
	        parent.Col++;
		}while(parent.Col==8 || parent.Col==lastCol);
			
		lastCol=parent.Col;
		parent.Char=((random.nextInt() >>> 1) % 3);			
		
		if(parent.Char<2){
			if(numBadGuy<2){
				numBadGuy++;
				parent.numBadGuy++;
				parent.indexGambar=(parent.random.nextInt() >>> 1) % 4;
			}else{	 
				numBadGuy=0;
				parent.Char=2;	   
				parent.indexGambar=(parent.random.nextInt() >>> 1) % 3;
			}
		}else{
			if (numGirl<2){
				numGirl++;
				parent.indexGambar=(parent.random.nextInt() >>> 1) % 3;
			}else{	 
				numGirl=0;
				parent.Char=0;	   
				parent.indexGambar=(parent.random.nextInt() >>> 1) % 4;
			}
		}
		parent.shown=true;			
	}
}
