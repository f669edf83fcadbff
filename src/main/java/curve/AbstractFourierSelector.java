/*
 * Lets the user drag the points of a Fourier coefficient array, stored as interleaved real and
 * imaginary pairs, on a Viewer2D and passes each change to the subclass through update.
 * setInitialData must run before drawing or picking. It copies the coefficients, snaps c_0 with
 * clampC0 and calls recompute, which hands update a copy of the shown coefficients with the
 * parameter range and period count, then repaints. A mouse press runs find, which picks the point
 * under the cursor and raises it to the front of index. A drag then writes the clamped cursor
 * position, mapped back through atinv and divided by coeffScale, into coeff. The transforms at and
 * atinv are identity until resize sets them, and both drawing and picking depend on them.
 */
package curve;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.print.PrinterJob;

/**
 * A Fourier selector is a tool for editing the Fourier description of a planar curve.
 */
public abstract class AbstractFourierSelector implements SceneNode, MouseListener, MouseMotionListener {

	
	
	
	/**
	 * img is indexed by coefficient index, so each point has its own image.
	 */
	public AbstractFourierSelector(Viewer2D viewer2D,Image[] img){
		viewer2D.addMouseListener(this);
		viewer2D.addMouseMotionListener(this);
		this.img=img;
		this.viewer2D=viewer2D;
		
	}
	
	
	/**
	 * coeff holds the first coeffCount complex coefficients as a new array, so later drags do not
	 * change it. [tstart, tend] is the parameter range.
	 */
	public abstract void update(double [] coeff,double tstart,double tend,int curvePointcount,int graphPointcount,int periods);
	private void recompute(){
		
    	// Only the shown coefficients are passed: coeffCount 3 gives 6 doubles, c_0 to c_2.
    	double [] tempCoeff=new double[2*coeffCount];
    	System.arraycopy(coeff, 0, tempCoeff, 0, 2*coeffCount);
		update(tempCoeff,tstart,tend,curvePointcount,graphPointcount,periods);
		viewer2D.repaint();
	}
	/**
	 * coeff is the copy that drags edit; initialCoeff is kept unchanged for reset. The range
	 * starts at [0, 2π] and 3 points are shown.
	 */
	public void setInitialData(double [] startCoeff,int curvePointcount,int graphPointcount){
		coeff=new double[startCoeff.length];
		System.arraycopy(startCoeff, 0,coeff,0,startCoeff.length);
		initialCoeff=new double[coeff.length];
		System.arraycopy(startCoeff, 0, initialCoeff,0, startCoeff.length);
		this.curvePointcount=curvePointcount;
		this.graphPointcount=graphPointcount;
		tstart=0;
		tend=2*Math.PI;
		coeffCount=3;
		clampC0();
		resetIndex();
		recompute();
	}
	/**
	 * Restores the natural order 0..n-1, dropping any raise-to-front order that find made.
	 */
	private void resetIndex(){
		index=new int[coeff.length/2];
		for(int i=0;i<coeff.length/2;i++){
			index[i]=i;
		}
	}
	/**
	 * Scales each (re, im) pair by coeffScale[i] to get its display position. coeffScale has 13
	 * entries, so at most 13 pairs can be scaled.
	 */
	static double [] rescaleCoeff(double[] originalCoeff) {
		double [] coeff=new double[originalCoeff.length];
		for(int i=0;i<coeff.length/2;i++){
			coeff[2*i]=coeffScale[i]* originalCoeff[2*i];
			coeff[2*i+1]=coeffScale[i]* originalCoeff[2*i+1];
		}
		return coeff;
	}
	
	@Override
	public void resize(int width, int height) {
		// A zero-sized viewer keeps the previous transforms. The fixed box [-5,5]² is fitted with
		// margin ratio 1, so it fills the shorter side of the viewer.
		if(width==0||height==0)return;
		at=Encompass.encompassKeepAspectRatio(box,width,height,1,1);
		try {
			atinv=at.createInverse();
		} catch (NoninvertibleTransformException e) {
		
			throw new RuntimeException();
		}
		
	}
    /**
     * buttonIndex is one of the constants below; any other value is ignored.
     */
    public void buttonEvent(int buttonIndex){
    	switch(buttonIndex){
    	case ADD_POINT:addPoint();break;
    	case REMOVE_POINT:removePoint();break;
    	case RESET_POINTS:reset();break;
    	case TOGGLE_GRAPH:toggleGraph();break;
    	case TOGGLE_DASH:toggleDash();break;
    	case PRINT:printCurve();break;
    	}
    }
	
	
    
	/**
	 * viewer2D is the printable; a cancelled dialog prints nothing, and print errors are only
	 * logged.
	 */
	private void printCurve(){
	       PrinterJob printJob = PrinterJob.getPrinterJob();
	       printJob.setPrintable(viewer2D);
	       if (printJob.printDialog()){
	          try {
	             printJob.print();
	          }catch (Exception ex){
	             ex.printStackTrace();
	          }
	       }
	}
	
	
	private void addPoint() {
		// Capped at the number of pairs available; removePoint keeps at least 1, so c_0 always
		// stays shown.
		coeffCount=Math.min(coeff.length/2,coeffCount+1);
		resetIndex();
		recompute();
	}
	private void removePoint() {
		coeffCount=Math.max(1,coeffCount-1);
		resetIndex();
		recompute();
	}
	/**
	 * Copies into the existing coeff array and snaps c_0 again before recompute, so update sees
	 * the snapped value.
	 */
	private void reset() {
		System.arraycopy(initialCoeff, 0, coeff, 0, coeff.length);
		coeffCount=3;
		resetIndex();
		clampC0();
		recompute();
		resetShowDash();
		
		viewer2D.repaint();
	}
	

	public abstract void toggleGraph();
	public abstract void toggleDash();
	public abstract void resetShowDash();
	
	@Override
	public void draw(Graphics2D g2) {
	
		if (coeff == null)  throw new RuntimeException("Fourier selector not initialized");
		AffineTransform saveXform = g2.getTransform();
		g2.transform(at);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		Stroke oldStroke = g2.getStroke();
		// Dividing by the scale makes the axis width fixed in device pixels at any zoom.
		g2.setStroke(new BasicStroke(axesLineThickness /
				(float)at.getScaleX()));

		g2.setColor(Color.black);

		// lineCoord reaches far past the box, so the axes span the whole view.
		g2.draw(new Line2D.Double(-lineCoord, 0, lineCoord, 0));
		g2.draw(new Line2D.Double(0, -lineCoord, 0, lineCoord));

		// Converts imgRadius from pixels to user units, so the image's top-left corner can be
		// offset from the point and the image centred on it.
		double realImgRadius=atinv.getScaleX()*imgRadius;
		double [] rescaledCoeff=rescaleCoeff(coeff);
		
		// Paints from the back of index to the front, so index[0], the most recently picked point,
		// ends up on top.
		for(int i=coeffCount-1;i>-1;i--){
		
			// The transform scales the image by 0.5 pixel per source pixel and flips y to undo
			// at's flip. A 44-pixel image is drawn 22 pixels wide, which is 2*imgRadius, so it is
			// centred on the point.
			float s=0.5f/(float)at.getScaleX();
			float x=(float)(rescaledCoeff[2*index[i]]-realImgRadius);
			float y=(float) (rescaledCoeff[2*index[i]+1]+realImgRadius);
			g2.drawImage(img[index[i]],
					new AffineTransform(s,0,0,-s,
							x,y),null);


		}
		g2.setStroke(oldStroke);

		g2.setTransform(saveXform);

	}
	
	/*
	 * random color component in [0.1, 0.9)
	 */
	static float random(){
		return 0.1f+ 0.8f*(float)Math.random();
	}
	Color randomColor(){
		return new Color(random(),random(),random());
		
		
	}

	/**
	 * find runs again here. Hitting c_0 recolours the dashed line, and any other point recolours
	 * the curve.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		double x=e.getX();
		double y=e.getY();
		find(x,y);
		if(found==-1)return;
		if(found==0)setDashColor(randomColor(),randomColor());
		else setCurveColor(randomColor(),randomColor());
		e.consume();
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		
		
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Records found for the mouseDragged calls that follow.
		double x=e.getX();
		double y=e.getY();
		find(x,y);

	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	
	/**
	 * Find which point was picked by the mouse.
	 * @param x
	 * @param y
	 */
	public void find(double x, double y) {

		if (coeff == null) {throw new RuntimeException("Fourier selector not initialized");}

		double [] rescaledCoeff=rescaleCoeff(coeff);
		double [] winPt=new double[rescaledCoeff.length];
		// Maps all rescaled points to window pixels in one call; the count is the number of pairs.
		at.transform(rescaledCoeff, 0, winPt,0,rescaledCoeff.length/2);
		
		

		// -1 stands for "nothing picked", so a drag without a hit does nothing.
		found=-1;
		// Tests the points in index order, so when points overlap the frontmost one wins. A hit
		// means the point lies within radius (10) pixels.
		for(int i=0;i<coeffCount;i++){
			if(((x - winPt[2*index[i]]) * (x - winPt[2*index[i]]) + (y - winPt[2*index[i] + 1])
					* (y- winPt[2*index[i] + 1]) <= radius * radius) ){
				found = index[i];
				// prepend this index at front of index[] so that more recent selections appear
				// on top of older ones
				System.arraycopy(index,0,index,1,i);
				index[0]=found;

				viewer2D.repaint();

				break;

			}
		}
	}

	/**
	 * Moves a point that lies outside the inner rectangle, which is box shrunk by pad and centred,
	 * onto that rectangle's edge along the ray from the centre. Example: box 200x100 and pad 30
	 * give a=85 and b=35. The point (300,50) gives x=200 and y=0, then p=q=1, u=85 and v=0, so the
	 * point becomes (185,50).
	 */
	private void clamp(double[] point,double[] box,double [] pad){
		double a=0.5*(box[0]-pad[0]);
		double b=0.5*(box[1]-pad[1]);
		double x=point[0]-0.5*box[0];
		double y=point[1]-0.5*box[1];
		if(Math.abs(x)<=a&&Math.abs(y)<=b)return;
		double p=Math.signum(b*x-a*y);
		double q=Math.signum(b*x+a*y);
		double s,u=0,v=0;
		// Equal signs, or a zero, on the two diagonal tests mean the ray leaves through a side
		// x=±a; otherwise it leaves through the top or bottom, y=±b.
		if((p*q)>=0){
			s=(p!=0)?p:q;
			u=s*a;
			v=u*y/x;
		}else{
			s=q;
			v=s*b;
			u=v*x/y;
		}
		point[0]=u+0.5*box[0];
		point[1]=v+0.5*box[1];
	}

	public abstract void setCurveColor(Color curveColor, Color curveBorderColor);

	public abstract void setDashColor(Color dashLineColor, Color dashBorderColor);


	
	@Override
	public void mouseDragged(MouseEvent e) {
		if(coeff == null) throw new RuntimeException("Fourier selector not initialized");
		
		
		// Does nothing when the press did not hit a point.
		if(found==-1)return;
			Dimension dimension=viewer2D.getSize();
			double box[]={dimension.width,dimension.height};
			// Keeps the dragged point 15 pixels inside each edge of the viewer.
			double pad[]={30.0,30.0};
			double point[]={e.getX(),e.getY()};
			clamp(point, box, pad);
			
			double rescaledCoeff[]=new double[2];
			// Maps the point back to user units and undoes coeffScale: user x 1.0 with scale 2
			// gives coefficient 0.5.
			atinv.transform(point,0,rescaledCoeff,0,1);
			coeff[2*found]=rescaledCoeff[0]/coeffScale[found];
			coeff[2*found+1]=rescaledCoeff[1]/coeffScale[found];
			
			clampC0();
			recompute();
	}
	/**
	 * Euclid's algorithm; a negative n can give a negative result, which is why periods takes abs.
	 */
	private static int gcd(int a,int b){
		if(b==0)return a;
		return gcd(b,a%b);
	}
	/**
	 * Snaps c_0 to the nearest multiple of 1/12 and zeroes its imaginary part. periods is the
	 * denominator of n/12 in lowest terms: 0.26 gives n=3, so c_0 becomes 0.25 and periods 4. An
	 * integer c_0, including 0, gives 1, which is replaced by 3.
	 */
	private void clampC0() {
		int den=12;

		int n=(int)Math.round(den*coeff[0]);
		coeff[0]=(double)n/den;
		coeff[1]=0;
		int g=gcd(n,den);
		periods=Math.abs(den/g);
		if(periods==1)periods=3;

		
	}

	public void changeColorOnclick(boolean b){
		changeColorOnClick=b;
	}
	
	@Override
	public void mouseMoved(MouseEvent e) {
		
		
	}
	/**
	 * box is the fixed view square [-5,5]² in user units.
	 */
	double b=5;
	double [] box={-b,-b,b,b};
	int periods;
	double scale=50;
	double tstart;
	double tend;
	int curvePointcount;
	int graphPointcount;
	double [] coeff;
	double [] initialCoeff;
	int coeffCount; // number of points displayed
	int [] index; // index of points (0 = c_0,1=c_1,...)
	static final float axesLineThickness=0.010F;
	Image [] img;

	/**
	 * radius is the picking distance in pixels; imgRadius is half the drawn image size in pixels.
	 */
	double radius=10.0;
	double imgRadius=11.0;
	double lineCoord=10000.0;
	/**
	 * Codes accepted by buttonEvent.
	 */
	public final static int ADD_POINT=1;
	public final static int REMOVE_POINT=-1;
	public final static int RESET_POINTS=0;
	public final static int TOGGLE_GRAPH=2;
	public final static int TOGGLE_DASH=3;
	public final static int PRINT=4;
	boolean changeColorOnClick=false;
	int found;  // index of the picked point, -1 if none
	boolean showDash;

	/**
	 * Display factor for each coefficient index; its 13 entries limit how many pairs can be
	 * handled.
	 */
	static double[] coeffScale={2,2,2,2,2,2,2,2,2,2,2,2,2};
	Color backgroundColor=Color.white;
	/**
	 * at maps user units to window pixels with y flipped; atinv is its inverse.
	 */
	AffineTransform at=new AffineTransform();
	AffineTransform atinv=new AffineTransform();
	Viewer2D viewer2D;
}
